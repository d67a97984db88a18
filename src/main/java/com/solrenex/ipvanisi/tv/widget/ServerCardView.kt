/*
 * A Leanback card showing a server name and ping text, made focusable and clickable so it can be
 * selected with a remote.
 */
package com.solrenex.ipvanisi.tv.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.solrenex.ipvanisi.R

class ServerCardView(context: Context) : BaseCardView(context) {

    private val nameText: TextView
    private val pingText: TextView

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        // Inflating with this card as root attaches the layout's views directly to the card.
        LayoutInflater.from(context).inflate(R.layout.server_card, this)
        nameText = findViewById(R.id.server_name)
        pingText = findViewById(R.id.server_ping)
    }

    fun setPingText(text: CharSequence) {
        pingText.text = text
    }

    fun setServerText(text: CharSequence) {
        nameText.text = text
    }
}
