/*
 * Contract a login screen implements for its presenter: form fields and validity, error, progress
 * and loading display, focus and keyboard control, plus registering one click listener and one
 * editor-action listener.
 */
package com.solrenex.ipvanisi.login

import android.view.View
import android.widget.TextView
import com.cyvano.android.mvp.MvpView

interface AuthView : MvpView {
    fun isFormValid(): Boolean

    var username: String

    var password: String

    fun showSignUpPrompt()
    fun showError(throwable: Throwable)
    fun showForgotPassword()
    fun setLoading(loading: Boolean)
    fun showEmailError(emailValidationError: String)
    fun submit()
    fun clearErrors()
    fun focusPassword()
    fun hideKeyboard()
    fun showProgress()
    fun hideProgress()
    fun setInputListeners(
            onClickListener: View.OnClickListener,
            onEditorActionListener: TextView.OnEditorActionListener)
}
