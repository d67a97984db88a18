/*
 * Animation listener that clears the view's animation once it ends; start and repeat do nothing.
 */
package com.solrenex.ipvanisi.util

import android.view.View
import android.view.animation.Animation

class ClearViewAfterAnimation internal constructor(val view: View) : ViewAnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.clearAnimation()
    }
}
