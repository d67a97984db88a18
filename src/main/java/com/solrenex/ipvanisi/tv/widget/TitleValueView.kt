/*
 * A label pairing a title with a value. Both start from XML attributes of the TitleValueView
 * styleable and can be replaced later through the title and value properties.
 */
package com.solrenex.ipvanisi.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solrenex.ipvanisi.R

class TitleValueView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    private val titleText: TextView
    private val valueText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.tv_title_value_view, this, true)

        titleText = findViewById(R.id._tv_title_value_title)
        valueText = findViewById(R.id._tv_title_value_value)

        val attributes =
                context.theme.obtainStyledAttributes(attrs, R.styleable.TitleValueView, 0, 0)

        // Index 0 of the styleable fills the title and index 1 fills the value. An absent
        // attribute gives null, which shows as empty text.
        titleText.text = attributes.getText(0)
        valueText.text = attributes.getText(1)
    }

    /**
     * Both properties store nothing of their own and read and write the TextViews directly.
     */
    var title: String
        get() = titleText.text as String
        set(value) {titleText.text = value}
    var value: String
        get() = valueText.text as String
        set(value) {valueText.text = value}
}
