/*
 * Login screen contract: username can be read and set but password only read, and
 * setInputListeners also takes a TextWatcher, unlike AuthView; the rest covers errors, loading,
 * focus and keyboard.
 */
package com.solrenex.ipvanisi.ui.view

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.cyvano.android.mvp.MvpView

interface LoginView : MvpView {

    var username: String

    val password: String

    fun showSignUpPrompt()
    fun showError(throwable: Throwable)
    fun showForgotPassword()
    fun submit()
    fun clearErrors()
    fun focusPassword()
    fun hideKeyboard()
    fun setLoading(loading: Boolean)
    fun setInputListeners(
            onClickListener: View.OnClickListener,
            onEditorActionListener: TextView.OnEditorActionListener,
            textWatcher: TextWatcher)
}
