/*
 * Extension functions that animate views. Two of them build and return an Animator for a circular
 * reveal or hide centred on a point, and fall back to an alpha fade below Lollipop. Four load an
 * XML view animation, set its timing, attach a listener and start it at once. The reveal pair
 * share maxRadius, which gives the radius needed to cover the whole view from that point. Callers
 * must start the returned Animators themselves.
 */
@file:JvmName("ViewAnimationsKt")

package com.solrenex.ipvanisi.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.solrenex.ipvanisi.R
import java.util.Arrays
import java.util.Collections

/**
 * Provides animated utils functions
 */

/**
 * Animation reveal the view from the specified x and y coordinates from the view
 */
fun View.revealIn(x: Float, y: Float): Animator {
    // x and y are truncated to Int and taken relative to the view, and the radius grows from 0 to
    // the farthest corner so the whole view is shown at the end.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Reveals the view starting from the given point
        ViewAnimationUtils.createCircularReveal(this, x.toInt(), y.toInt(), 0f, maxRadius(this, x.toInt(), y.toInt()).toFloat()).apply {
            interpolator = AccelerateInterpolator(2f)
            duration = 400
        }
    } else {
        // Below Lollipop there is no circular reveal API, so the view fades from alpha 0 to 1 over
        // the same 400 ms.
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
        }
    }
}

/**
 * Animation that hides view into to the specified coordinates
 */
fun View.hideCircularReveal(x: Float, y: Float): Animator {
    // The reveal in reverse: the radius shrinks from the farthest-corner distance down to 0 at the
    // given point.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Hides the view with a reveal effect shrinking towards the given point
        ViewAnimationUtils.createCircularReveal(
            this,
            x.toInt(),
            y.toInt(),
            maxRadius(this, x.toInt(), y.toInt()).toFloat(),
            0f
        ).apply {
            interpolator = AccelerateInterpolator(2f)
            duration = 400
        }
    } else {
        // The pre-Lollipop fallback fades alpha from 1 to 0.
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
        }
    }
}

/**
 * Animates a view appearing from the right
 */
fun View.slideFadeInFromRight(duration: Long, startOffset: Long) {
    // duration, startOffset and interpolator are set after loading, so they override whatever the
    // XML resource declares.
    AnimationUtils.loadAnimation(context, R.anim.slide_fade_in_right_left).apply {
        this.duration = duration
        this.startOffset = startOffset
        this.interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(ClearViewWhenDone(this@slideFadeInFromRight))
        // The listener is attached before the animation starts, so it receives every callback.
        this@slideFadeInFromRight.startAnimation(this)
    }
}

/**
 * Animates a view appearing from the bottom
 */
fun View.slideFadeInFromBottom(duration: Long, startOffset: Long) {
    AnimationUtils.loadAnimation(context, R.anim.slide_fade_in_up).apply {
        this.duration = duration
        this.startOffset = startOffset
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(ClearViewOnFinish(this@slideFadeInFromBottom))
        this@slideFadeInFromBottom.startAnimation(this)
    }
}

/**
 * Animates a view appearing from the center
 */
fun View.slideUpFromCenter(duration: Long, startOffset: Long) {
    AnimationUtils.loadAnimation(context, R.anim.center_slide_up).apply {
        this.duration = duration
        this.startOffset = startOffset
        this.interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(ClearViewOnEndListener(this@slideUpFromCenter))
        this@slideUpFromCenter.startAnimation(this)
    }
}

/**
 * Animates a view fading in
 */
fun View.fadeIn(duration: Long, startOffset: Long) {
    // No interpolator is set here, so the one from the fade_in resource, if any, stays in effect.
    AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
        this.duration = duration
        this.startOffset = startOffset
        setAnimationListener(ClearViewAfterAnimation(this@fadeIn))
        this@fadeIn.startAnimation(this)
    }
}

/**
 * Helper function to get the maximum radius from a view
 */
private fun maxRadius(view: View, x: Int, y: Int): Int {
    // Adding view.left and then subtracting it again leaves x, so the distances are measured in
    // the view's own space. Example: a 100x60 view with x=30, y=20 gives corners 36, 72, 50 and
    // 80, each truncated from hypot.
    val centerX = view.left + x
    val centerY = view.top + y
    val distanceTopLeft = Math.hypot(
        (centerX - view.left).toDouble(),
        (centerY - view.top).toDouble()
    ).toInt()
    val distanceTopRight = Math.hypot(
        (view.right - centerX).toDouble(),
        (centerY - view.top).toDouble()
    ).toInt()
    val distanceBottomLeft = Math.hypot(
        (centerX - view.left).toDouble(),
        (view.bottom - centerY).toDouble()
    ).toInt()
    val distanceBottomRight = Math.hypot(
        (view.right - centerX).toDouble(),
        (view.bottom - centerY).toDouble()
    ).toInt()
    val distances = arrayOf(
        distanceTopLeft,
        distanceTopRight,
        distanceBottomLeft,
        distanceBottomRight
    )
    // The largest corner distance is the smallest radius that covers the whole view; in the
    // example above that is 80.
    return Collections.max(Arrays.asList(*distances))
}
