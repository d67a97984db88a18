/*
 * When the animation ends, clears it from the view; other callbacks are no-ops.
 */
package com.solrenex.ipvanisi.util

import android.view.View
import android.view.animation.Animation

class ClearViewOnEndListener internal constructor(val view: View) : ViewAnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.clearAnimation()
    }
}
