/*
 * Shows either the current IP and location or a status message, switching between the two
 * containers with a slide and fade. The visible flag records which one is up. Because of this,
 * setLocationInfo and showStatus animate only when switching sides, and repeated calls of one kind
 * run no animation.
 */
package com.solrenex.ipvanisi.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrenex.ipvanisi.R

class GeoLocationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val ipText: TextView
    private val locationText: TextView
    private val locationContainer: View
    private val statusContainer: View
    private val statusText: TextView
    /**
     * True while the status container is shown. It starts false, so a first setLocationInfo runs
     * no animation.
     */
    private var visible = false

    init {
        LayoutInflater.from(context).inflate(R.layout.tv_geo_location_view_body, this, true)
        ipText = findViewById(R.id._tv_quick_connect_geo_ip)
        locationText = findViewById(R.id._tv_quick_connect_geo_location)
        locationContainer = findViewById(R.id._tv_quick_connect_location_container)
        statusContainer = findViewById(R.id._tv_quick_connect_status_container)
        statusText = findViewById(R.id._tv_quick_connect_status)
    }

    fun setLocationInfo(location: String, ip: String) {
        ipText.text = ip
        locationText.text = location
        showLocation()
    }

    /**
     * The text is set only on the switch to status. While status is already shown, setStatusText
     * must be used to change it.
     */
    fun showStatus(@StringRes textRes: Int) {
        if (!visible) {
            setStatusText(textRes)
            hideView(locationContainer)
            showView(statusContainer)
        }
        visible = true
    }

    fun setStatusText(@StringRes textRes: Int) {
        statusText.setText(textRes)
    }

    private fun showLocation() {
        if (visible) {
            showView(locationContainer)
            hideView(statusContainer)
        }
        visible = false
    }

    /**
     * Builds a new set on each call, so views never share one. The fill flags keep the first and
     * last frames applied around the 500 ms run.
     */
    private val defaultAnimationSet: AnimationSet
        get() {
            val animationSet = AnimationSet(true)
            animationSet.startTime = 500L
            animationSet.duration = 500L
            animationSet.fillAfter = true
            animationSet.fillBefore = true

            return animationSet
        }

    /**
     * Visibility is set before animating, so the view stays invisible once the 100 px downward
     * slide and fade-out end. For y = 40 the translation runs from 40 to 140.
     */
    private fun hideView(view: View) {
        val set = defaultAnimationSet
        val from = view.y
        view.visibility = View.INVISIBLE

        set.addAnimation(TranslateAnimation(
                0.0f,
                0.0f,
                from,
                100 + from
        ))

        set.addAnimation(AlphaAnimation(1.0f, 0.0f))
        view.startAnimation(set)
    }

    /**
     * Mirrors hideView, sliding up by 100 px while fading in. For y = 40 the translation runs from
     * -60 to 40.
     */
    private fun showView(view: View) {
        val set = defaultAnimationSet
        val to = view.y
        view.visibility = View.VISIBLE

        set.addAnimation(TranslateAnimation(
                0.0f,
                0.0f,
                to - 100,
                to
        ))

        set.addAnimation(AlphaAnimation(0.0f, 1.0f))
        view.startAnimation(set)
    }
}
