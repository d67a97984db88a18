/*
 * Listener that removes the animation from its view on end; start and repeat stay empty.
 */
package com.solrenex.ipvanisi.util

import android.view.View
import android.view.animation.Animation

class ClearViewWhenDone internal constructor(val view: View) : ViewAnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.clearAnimation()
    }
}
