/*
 * Binds the login form to the injected LoginPresenter and animates a submission layer over it.
 * render must run first: it looks up every lateinit view and sizes the password toggle, so any
 * other method that touches those fields earlier throws. The presenter attaches its listeners
 * through setInputListeners, reads username and password from the fields, and toggles the error
 * texts and the layer. submit reveals the layer from the login button's centre, and setLoading
 * collapses it toward the view's centre, with HideAnimationListener hiding it when the animation
 * ends.
 */
package com.solrenex.ipvanisi.quickconnect

import android.annotation.TargetApi
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.cyvano.android.mvp.MvpFragment
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.google.android.material.textfield.TextInputLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.home.connection.LoginPresenter
import com.solrenex.ipvanisi.ui.screens.view.LoginScreen as LoginPresenterInjector
import com.solrenex.ipvanisi.login.ErrorHandler
import com.solrenex.ipvanisi.ui.view.LoginView
import com.solrenex.ipvanisi.util.hideCircularReveal
import com.solrenex.ipvanisi.util.revealIn

@PresenterInjector(LoginPresenterInjector::class)
@WithLayout(R.layout.tv_view_login)
@TargetApi(21)
class LoginFragment : MvpFragment<LoginView, LoginPresenter>(), LoginView {
    private lateinit var passwordInputLayout: TextInputLayout

    private lateinit var editTextUsername: EditText
    private lateinit var editTextPassword: EditText

    private lateinit var passwordToggleButton: View
    private lateinit var textViewUsernameError: TextView
    private lateinit var textViewPasswordError: TextView
    private lateinit var buttonLogin: View

    /**
     * Internal so that HideAnimationListener can hide it at the end of the collapse animation.
     */
    internal lateinit var submissionLayer: View

    override var username: String
        get() = editTextUsername.text.toString()
        set(value) {
            editTextUsername.setText(value)
        }

    override val password: String
        get() = editTextPassword.text.toString()

    override fun render() {
        // Each !! throws if render is called while the fragment has no view.
        passwordInputLayout = view!!.findViewById(R.id.textInputPassword)
        editTextUsername = view!!.findViewById(R.id.fragment_login_edit_text_username)
        editTextPassword = view!!.findViewById(R.id.fragment_login_edit_text_password)
        // The toggle is found inside the password TextInputLayout by the Material end-icon id.
        passwordToggleButton = passwordInputLayout.findViewById(R.id.text_input_end_icon)

        textViewUsernameError = view!!.findViewById(R.id.username_error_text_view)
        textViewPasswordError = view!!.findViewById(R.id.password_error_text_view)
        buttonLogin = view!!.findViewById(R.id.fragment_login_button_login)

        submissionLayer = view!!.findViewById(R.id.submission_layer)

        stylePasswordToggle()
    }

    override fun setInputListeners(
        clickListener: View.OnClickListener,
        onEditorActionListener: TextView.OnEditorActionListener,
        textWatcher: TextWatcher
    ) {
        buttonLogin.setOnClickListener(clickListener)
        editTextUsername.setOnEditorActionListener(onEditorActionListener)
        editTextPassword.setOnEditorActionListener(onEditorActionListener)
        // Both fields share one watcher, so it fires on edits to either field.
        editTextUsername.addTextChangedListener(textWatcher)
        editTextPassword.addTextChangedListener(textWatcher)
    }

    override fun showError(throwable: Throwable) {
        ErrorHandler(activity).handleError(throwable)
    }

    override fun setLoading(show: Boolean) {
        // Without a view there is nothing to measure, so the call does nothing.
        val view = view ?: return
        // The centre uses integer division before conversion; for example, a 1081×720 view
        // collapses toward (540f, 360f).
        val circularRevealView = hideCircularReveal(
            submissionLayer,
            (view.width / 2).toFloat(),
            (view.height / 2).toFloat()
        )
        // show is passed as hideOnEnd, so true also sets the whole view's alpha to 0 when the
        // animation ends.
        val listener = HideAnimationListener(this, show)
        circularRevealView.addListener(listener)
        circularRevealView.start()
    }

    private fun stylePasswordToggle() {
        val background = activity.getDrawable(
            R.drawable.password_toggle_background
        )

        val resources = activity.resources
        // 35 dp converted to pixels: at density 2.0 the toggle becomes 70×70 px, and toInt drops
        // any fraction.
        val size = (35 * resources.displayMetrics.density).toInt()

        passwordToggleButton.background = background
        passwordToggleButton.layoutParams.width = size
        passwordToggleButton.layoutParams.height = size
    }

    override fun clearErrors() {
        // Only the password error text is hidden here; showForgotPassword hides the username one.
        textViewPasswordError.visibility = View.GONE
    }

    override fun hideKeyboard() {
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun focusPassword() {
        textViewPasswordError.visibility = View.VISIBLE
    }

    override fun submit() {
        submissionLayer.clearAnimation()

        // The reveal centre is the button's centre in its parent's coordinates; for example, x
        // 100f with width 301 gives 250f, because width / 2 is integer division.
        val show = revealIn(
            submissionLayer,
            buttonLogin.x + buttonLogin.width / 2,
            buttonLogin.y + buttonLogin.height / 2
        )
        submissionLayer.visibility = View.VISIBLE
        show.start()
    }

    override fun showSignUpPrompt() {
        textViewUsernameError.visibility = View.VISIBLE
    }

    override fun showForgotPassword() {
        textViewUsernameError.visibility = View.GONE
    }
}

/**
 * The view animations of util, called with the animated view first.
 */
private fun hideCircularReveal(view: View, x: Float, y: Float) = view.hideCircularReveal(x, y)

private fun revealIn(view: View, x: Float, y: Float) = view.revealIn(x, y)
