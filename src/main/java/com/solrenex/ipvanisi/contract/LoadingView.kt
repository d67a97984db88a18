/*
 * MVP view contract for toggling a loading state or showing an error.
 */
package com.solrenex.ipvanisi.contract

import com.cyvano.android.mvp.MvpView

interface LoadingView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showError()
}
