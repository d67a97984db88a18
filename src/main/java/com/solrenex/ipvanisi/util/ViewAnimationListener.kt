/*
 * AnimationListener whose start and repeat callbacks default to no-ops, leaving implementers only
 * onAnimationEnd.
 */
package com.solrenex.ipvanisi.util

import android.view.animation.Animation

interface ViewAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
