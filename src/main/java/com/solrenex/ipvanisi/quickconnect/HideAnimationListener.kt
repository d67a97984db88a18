/*
 * When its hide animation ends, collapses the login fragment's submission layer, and can also make
 * the whole fragment view transparent.
 */
package com.solrenex.ipvanisi.quickconnect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class HideAnimationListener(private val owner: LoginFragment, private val hideOnEnd: Boolean) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        owner.submissionLayer.clearAnimation()
        owner.submissionLayer.visibility = View.GONE

        if (hideOnEnd) {
            owner.view?.alpha = 0f
        }
    }
}
