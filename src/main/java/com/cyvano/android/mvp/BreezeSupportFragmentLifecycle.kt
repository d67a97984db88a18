/*
 * Same shared lifecycle, but binds an AndroidX support fragment instead.
 */
package com.cyvano.android.mvp

import androidx.fragment.app.Fragment

interface BreezeSupportFragmentLifecycle<T : MvpView, P : BasePresenter<T>> : BreezeLifecycle<T, P> {
    fun attachFragment(fragment: Fragment)
}
