/*
 * Drives the login form behind an AuthView. When the view state is set, it may run the view's
 * entrance animations, gives the view fresh click and editor-action listeners, and loads stored
 * credentials to pre-fill the username. A login attempt checks the username, then the password. It
 * then hides the keyboard, starts the submit animation, and subscribes to the login interactor on
 * the io scheduler, with results delivered on the main thread. The submitting flag and the
 * CompositeDisposable are shared by the listeners and both subscriptions, and resetView clears the
 * disposable.
 */
package com.solrenex.ipvanisi.login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvano.android.mvp.BasePresenter;
import com.cyvano.android.mvp.ViewState;
import com.cyvano.android.mvp.WithView;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;

import timber.log.Timber;

@WithView(AuthView.class)
public class LoginPresenter extends BasePresenter<AuthView> {
    //region Members
    private final LoginInteractor loginUseCase;
    private final CredentialRepository credentialsStore;
    private final AnalyticsTracker tracker;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Blocks repeated login-button taps. It is set on a tap and reset only when validation fails
     * or the login call errors.
     */
    private boolean submitting;
    //endregion

    //region Initialization

    public LoginPresenter(LoginInteractor loginUseCase, CredentialRepository credentialRepository, AnalyticsTracker analyticsTracker) {
        this.loginUseCase = loginUseCase;
        credentialsStore = credentialRepository;
        tracker = analyticsTracker;

    }

    //endregion

    //region Lifecycle

    @Override
    public void setViewState(ViewState state) {
        // LoginView's isFormValid returns its inSplash flag, so its entrance animations in
        // hideProgress run only for a splash-hosted view on API 23 or higher.
        if (view.isFormValid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.hideProgress();
        }

        // New listener instances are built on every call and replace any set before.
        view.setInputListeners(createClickListener(), createEditorActionListener());

        // Only the username is taken from stored credentials, and a failed read is just logged.
        loadSavedCredentials();
    }

    @Override
    protected Bundle onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putString("LoginView.EXTRA_USERNAME", view.getUsername());
        outState.putString("LoginView.EXTRA_PASSWORD", view.getPassword());
        super.onSaveInstanceState(outState);
        return outState;
    }

    @Override
    public void resetView() {
        // clear disposes any pending login or credential subscription but keeps the composite
        // usable for later adds.
        disposables.clear();
        super.resetView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a non-null bundle. A missing key yields null, and the view's setters ignore null
        // or empty text, so the fields stay unchanged.
        view.setUsername(savedInstanceState.getString("LoginView.EXTRA_USERNAME"));
        view.setPassword(savedInstanceState.getString("LoginView.EXTRA_PASSWORD"));
    }

    //endregion

    //region Methods

    @NonNull
    private View.OnClickListener createClickListener() {
        return clickedView -> {
            Context context = clickedView.getContext();

            // Any view id other than the three buttons throws, so each view given this listener
            // must be one of them.
            switch (clickedView.getId()) {
                case R.id.fragment_login_button_sign_up:
                    // The URL string is passed to showEmailError, which LoginView shows as a
                    // toast, and then the tracker is called.
                    view.showEmailError(context.getString(R.string.url_sign_up));
                    tracker.logAppClose();
                    break;
                case R.id.fragment_login_button_forgot_password:
                    view.showEmailError(context.getString(R.string.url_forgot_password));
                    tracker.logSessionEnd();
                    break;
                case R.id.fragment_login_button_login:
                    // Only the button path checks this flag. A second tap during a request does
                    // nothing.
                    if (!submitting) {
                        submitting = true;
                        attemptLogin(view.getUsername(), view.getPassword());
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled click for " + clickedView);
            }
        };
    }

    @NonNull
    private TextView.OnEditorActionListener createEditorActionListener() {
        return (textView, actionId, keyEvent) -> {
            // Masking keeps only the action bits of the IME options before the value is compared
            // with the cases below.
            int value = actionId & EditorInfo.IME_MASK_ACTION;
            switch (value) {
                case EditorInfo.IME_NULL:
                case EditorInfo.IME_ACTION_DONE:
                case KeyEvent.KEYCODE_ENTER:
                    // This path neither checks nor sets submitting. Returning false leaves the
                    // event unconsumed.
                    attemptLogin(view.getUsername(), view.getPassword());
                    return false;
                default:
                    Timber.d("Unhandled action: %s", value);
                    break;
            }

            return false;
        };
    }

    private void attemptLogin(String username, String password) {
        // The password is only validated once the username passed
        if (!validateUsername(username) || !validatePassword(password)) {
            // Resetting the flag lets the login button be tapped again after a validation error.
            submitting = false;
            return;
        }

        Timber.d("Username and password are valid.");
        // The keyboard is hidden and the reveal overlay shown before the request starts.
        view.hideKeyboard();
        view.submit();
        performLogin(username, password);
    }

    private void performLogin(final String username, final String password) {
        LoginCredentials credentials = new LoginCredentials(username, password);

        // On success, showProgress calls the view listener's onDismiss and plays the overlay hide
        // animation with loading true. On error, the overlay hides with loading false, so no
        // onSubmissionEnd is sent.
        disposables.add(loginUseCase.login(credentials)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        view::showProgress, (throwable -> {
                            view.showError(throwable);
                            submitting = false;
                            view.setLoading(false);
                        })
                ));
    }

    /**
     * An empty password sets the password field error and returns false. Otherwise the password
     * error is cleared.
     */
    private boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            view.focusPassword();
            return false;
        }

        view.clearErrors();

        return true;
    }

    /**
     * An empty or null username sets the username field error. Otherwise showForgotPassword clears
     * that error.
     */
    private boolean validateUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            view.showSignUpPrompt();
            return false;
        }

        view.showForgotPassword();
        return true;
    }

    private void loadSavedCredentials() {
        // Runs the credential read on the io scheduler and sets the username on the main thread.
        disposables.add(credentialsStore.getCredentials()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((LoginCredentials credentials) -> view.setUsername(credentials.getUsername()),
                        (Throwable throwable) -> Timber.e(throwable, "Error retrieving login credentials")));
    }
    //endregion
}
