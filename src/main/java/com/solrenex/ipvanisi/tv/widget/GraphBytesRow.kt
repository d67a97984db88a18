/*
 * Shows the latest download and upload figures of two series as formatted byte counts in a
 * dashboard row.
 */
package com.solrenex.ipvanisi.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.util.ByteCountFormat.formatByteCount

class GraphBytesRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val downBytesText: TextView
    private val upBytesText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_graph_bytes_row_tv, this, true)
        downBytesText = findViewById(R.id._tv_view_dashboard_down_bytes_text)
        upBytesText = findViewById(R.id._tv_view_dashboard_up_bytes_text)
    }

    /**
     * Only the last element of each list counts, and an empty list shows 0. The value is
     * multiplied by unitSize before formatting, so a last down value of 1000 is passed to
     * formatByteCount as 8000.
     */
    fun setBytes(down: List<Long>, up: List<Long>) {
        val downSize = when (down.isEmpty()) {
            true -> 0L
            else -> down.last()
        }
        val upSize = when (up.isEmpty()) {
            true -> 0L
            else -> up.last()
        }
        downBytesText.text = formatByteCount(downSize * unitSize)
        upBytesText.text = formatByteCount(upSize * unitSize)
    }

    /**
     * unitSize lives in the companion, so every row shares the same multiplier.
     */
    companion object {
        // Multiplier applied to the latest values before they are formatted
        private var unitSize = 8L
    }
}
