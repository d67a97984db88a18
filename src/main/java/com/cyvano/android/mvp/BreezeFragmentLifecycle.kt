/*
 * Adds to the shared lifecycle a way to bind a framework fragment.
 */
package com.cyvano.android.mvp

import android.app.Fragment

interface BreezeFragmentLifecycle<T : MvpView, P : BasePresenter<T>> : BreezeLifecycle<T, P> {
    fun attachFragment(fragment: Fragment)
}
