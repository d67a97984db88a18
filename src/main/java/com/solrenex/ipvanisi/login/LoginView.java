/*
 * Login screen view that implements AuthView for LoginPresenter. render binds the widgets, and the
 * presenter then drives them through setters, errors and animations. Submission is shown by
 * revealing an overlay from the login button's centre. setLoading hides the overlay from the
 * view's centre, and SubmissionAnimatorListener then marks it GONE and, for loading true, reports
 * onSubmissionEnd. The optional listener and the inSplash flag are set only by the three-argument
 * constructor.
 */
package com.solrenex.ipvanisi.login;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cyvano.android.mvp.MvpCustomView;
import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.injection2.LoginItemInjector;
import com.solrenex.ipvanisi.util.ToastUtils;
import com.solrenex.ipvanisi.util.ViewAnimationsKt;

@WithLayout(R.layout.view_login)
@PresenterInjector(LoginItemInjector.class)
public class LoginView extends MvpCustomView<AuthView, LoginPresenter> implements AuthView {
    private TextInputEditText usernameEdit;
    private TextInputEditText passwordEdit;

    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;

    private View loginButton;
    private View forgotPasswordButton;
    private View signUpButton;

    /**
     * Package-private so SubmissionAnimatorListener can set its visibility when an animation ends.
     */
    View submissionLayer;

    private View backgroundImage;
    private View logoImage;

    /**
     * Null when the view is built by the two-argument constructor, so every use checks for null.
     */
    private LoginViewListener listener;
    /**
     * Returned as-is by isFormValid.
     */
    private boolean inSplash;

    @Override
    public void render() {
        // The fields are null until this runs, and the other methods here dereference them.
        backgroundImage = findViewById(R.id.login_background_image);
        logoImage = findViewById(R.id.fragment_login_image_view_logo);

        usernameEdit = findViewById(R.id.fragment_login_edit_text_username);
        passwordEdit = findViewById(R.id.fragment_login_edit_text_password);

        usernameLayout = findViewById(R.id.username_input_layout);
        passwordLayout = findViewById(R.id.password_input_layout);

        loginButton = findViewById(R.id.fragment_login_button_login);
        forgotPasswordButton = findViewById(R.id.fragment_login_button_forgot_password);
        signUpButton = findViewById(R.id.fragment_login_button_sign_up);

        submissionLayer = findViewById(R.id.submission_layer);
    }

    @Override
    public void setInputListeners(View.OnClickListener onClickListener, TextView.OnEditorActionListener onEditorActionListener) {
        loginButton.setOnClickListener(onClickListener);
        forgotPasswordButton.setOnClickListener(onClickListener);
        signUpButton.setOnClickListener(onClickListener);
        // Only the password field gets the editor-action listener.
        passwordEdit.setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    public void setPassword(String password) {
        // Null or empty text is ignored, so restoring an absent value keeps what the field already
        // holds.
        if (!TextUtils.isEmpty(password)) {
            passwordEdit.setText(password);
        }
    }

    @Override
    public void setUsername(String username) {
        // Same rule as setPassword: null or empty is skipped.
        if (!TextUtils.isEmpty(username)) {
            usernameEdit.setText(username);
        }
    }

    @Override
    public void showForgotPassword() {
        // Clears the username error rather than showing anything new.
        usernameLayout.setError(null);
    }

    @Override
    public void showSignUpPrompt() {
        usernameLayout.setError(getResources().getString(R.string.login_label_error_username));
    }

    @Override
    public void submit() {
        // The reveal centres on the login button. A button at x=100 with width 200 gives a centre
        // x of 200.
        Animator reveal = ViewAnimationsKt.revealIn(submissionLayer, loginButton.getX() + (loginButton.getWidth() / 2.0f), loginButton.getY() + (loginButton.getHeight() / 2.0f));
        // The layer is made visible before the reveal starts.
        submissionLayer.setVisibility(VISIBLE);
        reveal.start();
    }

    @Override
    public void focusPassword() {
        passwordLayout.setError(getResources().getString(R.string.login_label_error_password));
    }

    @Override
    public String getUsername() {
        return usernameEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    public void hideKeyboard() {
        // The cast requires the view's context to be an Activity. With no focused view, nothing is
        // hidden.
        View view = ((Activity) getContext()).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void clearErrors() {
        // Only the password error is cleared, and the username error is left as is.
        passwordLayout.setError(null);
    }

    @Override
    public void showEmailError(String content) {
        // The given text is shown as a toast, whatever it contains.
        ToastUtils.show(getContext(), content);
    }

    public LoginView(Context context, LoginViewListener listener, boolean inSplash) {
        // Chains to the XML constructor with null attributes, then stores the listener and the
        // splash flag.
        this(context, null);
        this.listener = listener;
        this.inSplash = inSplash;
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLoading(boolean loading) {
        // Hides the overlay from the centre of this whole view. The end listener is attached
        // before start so it always fires.
        Animator animator = ViewAnimationsKt.hideCircularReveal(submissionLayer, getWidth() / 2.0f, getHeight() / 2.0f);
        animator.addListener(new SubmissionAnimatorListener(LoginView.this, loading));
        animator.start();
    }

    @Override
    public boolean isFormValid() {
        return inSplash;
    }

    @Override
    public void showError(Throwable throwable) {
        new ErrorHandler(getContext()).handleError(throwable);
    }

    @Override
    public void showProgress() {
        // The listener hears onDismiss before the hide animation begins.
        if (listener != null) {
            listener.onDismiss();
        }
        setLoading(true);
    }


    @Override
    public void hideProgress() {
        // Animates the logo, background, both input layouts, the login button and the
        // forgot-password button. The third argument rises from 0 to 1200 down this list.
        ViewAnimationsKt.slideUpFromCenter(logoImage, 900, 0);
        ViewAnimationsKt.fadeIn(backgroundImage, 700, 400);
        ViewAnimationsKt.slideFadeInFromBottom(usernameLayout, 600, 800);
        ViewAnimationsKt.slideFadeInFromBottom(passwordLayout, 600, 800);
        ViewAnimationsKt.slideFadeInFromRight(loginButton, 600, 1000);
        ViewAnimationsKt.slideFadeInFromRight(forgotPasswordButton, 600, 1200);
    }

    final void notifyListener(boolean show) {
        // Notifies only with a listener and show true.
        if (listener != null && show) {
            listener.onSubmissionEnd();
        }
    }

    /**
     * Host callbacks: onDismiss on login success, and onSubmissionEnd after the overlay hides with
     * loading true.
     */
    public interface LoginViewListener {
        void onSubmissionEnd();

        void onDismiss();
    }
}
