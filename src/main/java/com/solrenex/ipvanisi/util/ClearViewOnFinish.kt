/*
 * Clears the held view's animation at animation end, ignoring start and repeat events.
 */
package com.solrenex.ipvanisi.util

import android.view.View
import android.view.animation.Animation

class ClearViewOnFinish internal constructor(val view: View) : ViewAnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.clearAnimation()
    }
}
