package com.solrenex.ipvanisi.home.connection

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.ui.view.LoginView
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.session.storage.CredentialRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 *
 * *Presenter built to work with [LoginView]. Uses the credentials repository to fill in the
 * username, and the authorization service to log in.*
 *
 */
@WithView(LoginView::class)
class LoginPresenter(
    private val credentialsRepository: CredentialRepository, private val authorizationService: LoginInteractor, private val analyticsService: AnalyticsTracker
) : BasePresenter<LoginView>() {
    /**
     * Two containers because RxJava 1 subscriptions and RxJava 2 disposables cannot share one.
     */
    private val lifecycleDisposables = CompositeSubscription()
    private val subscriptions = CompositeDisposable()
    /**
     * Guards the login button against double submission. It is reset on missing input, on
     * termination and on error.
     */
    private var loginInProgress = false

    /**
     * @return the click listener for the login button.
     */
    private fun createClickListener(): View.OnClickListener {
        // Any view id other than the login button throws, so this listener must only be attached
        // to that button.
        return View.OnClickListener { view1: View ->
            when (view1.id) {
                R.id.fragment_login_button_login -> {
                }
                else -> throw IllegalArgumentException("Unhandled click for $view1")
            }
            // only the login button is handled, so the click is for it
            if (!loginInProgress) {
                // Set before attemptLogin, so further clicks are ignored while the request runs.
                loginInProgress = true
                attemptLogin(view.username, view.password)
            }
        }
    }

    /**
     * @return the action listener for the keyboard, so that the user can log in once the input is done.
     */
    private fun createEditorActionListener(): TextView.OnEditorActionListener {
        // Done or unspecified starts a login, without the loginInProgress guard. Returning false
        // leaves the event to default editor handling.
        return TextView.OnEditorActionListener { view1: TextView?, actionId: Int, event: KeyEvent? ->
            val action = actionId and EditorInfo.IME_MASK_ACTION
            when (action) {
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    // the user finished the input, so it's time to log in now
                    attemptLogin(view.username, view.password)
                    return@OnEditorActionListener false
                }
                // Not consumed, so default handling can move focus to the next field.
                EditorInfo.IME_ACTION_NEXT -> {
                    return@OnEditorActionListener false
                }
            }
            Timber.d("Unhandled action: %s", action)
            false
        }
    }

    /**
     * @return a watcher that updates the view while the user types their credentials.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            /**
             * Reads both fields from the view rather than charSequence, so one watcher can serve
             * both inputs. Nothing here hides the forgot-password link again.
             */
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (!TextUtils.isEmpty(view.username)) {
                    view.showForgotPassword()
                }

                if (!TextUtils.isEmpty(view.password)) {
                    view.clearErrors()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
    }

    /**
     * Observes the stored credentials and sets the username on the View.
     */
    private fun observeCredentials() {
        // Credentials are read on io and applied on the main thread. A null result sets an empty
        // username.
        subscriptions.add(credentialsRepository.getCredentials()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { result: LoginCredentials? ->
                view.username = (
                    result?.username ?: ""
                )
            }, CredentialsErrorLogger))
    }

    /**
     * Unsubscribe failures are logged, not rethrown, so reset always finishes.
     */
    override fun resetView() {
        super.resetView()
        try {
            lifecycleDisposables.unsubscribe()
            subscriptions.clear()
            loginInProgress = false
        } catch (e: Exception) {
            Timber.e(e, "Failed to composite unsubscribe")
        }
    }

    override fun setViewState(stateBundle: ViewState) {
        // The username is requested before listeners are attached; it arrives asynchronously on
        // the main thread.
        observeCredentials()

        view.setInputListeners(
            createClickListener(),
            createEditorActionListener(),
            createTextWatcher()
        )
    }

    /**
     * Both checks always run, so a missing username and a missing password are reported together.
     */
    private fun attemptLogin(username: String?, password: String?) {
        var cancel = false

        // since we're now attempting to log in, we should hide the keyboard
        view.hideKeyboard()

        // checks if a username was entered, will prompt the user about sign up if not
        if (TextUtils.isEmpty(username)) {
            view.showSignUpPrompt()
            cancel = true
        }

        // checks if the user entered a password, will focus the password field if not
        if (TextUtils.isEmpty(password)) {
            view.focusPassword()
            cancel = true
        }

        // input is missing, so stop here
        if (cancel) {
            // Clearing the flag here lets the next button click try again after invalid input.
            loginInProgress = false
            return
        }

        // The view switches to its submitting state before the request starts.
        view.submit()
        val credentials = LoginCredentials(username, password)
        // Login runs on io with results on the main thread. doOnTerminate clears the flag on both
        // completion and error.
        subscriptions.add(authorizationService.login(credentials)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                loginInProgress = false
            }
            .subscribe(
                Action { view.setLoading(true) }
            ) { throwable: Throwable ->
                analyticsService.logLoginError(throwable.message)
                // Cleared again in the error path so the flag is reset even if the error handler
                // runs first.
                loginInProgress = false
                view.showError(throwable)
                view.setLoading(false)
            })
    }
}
