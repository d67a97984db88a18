/*
 * A preference row drawn with a radio-button widget and a reversed layout, whose click only
 * notifies a SelectionListener.
 */
package com.solrenex.ipvanisi.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.solrenex.ipvanisi.R

/**
 * Just a CheckBoxPreference with a listener and different layout
 */
class RadioButtonPreference@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.checkBoxPreferenceStyle
) : CheckBoxPreference(context, attrs, defStyle) {

    interface SelectionListener {
        fun onSelected(radioButtonPreference: RadioButtonPreference)
    }

    // listener notified when this preference is clicked
    private var listener: SelectionListener? = null

    /**
     * super.onClick is not called, so clicking does not toggle the checked state. That state
     * changes only when it is set elsewhere.
     */
    override fun onClick() {
        listener?.onSelected(this)
    }

    /**
     * Lets a long title wrap to at most three lines instead of one.
     */
    override fun onBindViewHolder(view: PreferenceViewHolder) {
        super.onBindViewHolder(view)
        val title = view.findViewById(android.R.id.title) as TextView?
        title?.let {
            title.setSingleLine(false)
            title.maxLines = 3
        }
    }

    /**
     * Runs at construction, before any view is bound, so every row is built from these two
     * layouts.
     */
    init {
        widgetLayoutResource = R.layout.preference_widget_radiobutton
        layoutResource = R.layout.preference_reverse
    }
}
