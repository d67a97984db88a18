/*
 * Ends LoginView's submission animation by setting its overlay to GONE. Only when built with show
 * true does it ask the view to notify its listener that submission ended.
 */
package com.solrenex.ipvanisi.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SubmissionAnimatorListener extends AnimatorListenerAdapter {

    final LoginView loginView;
    final boolean show;

    SubmissionAnimatorListener(LoginView loginView, boolean show) {
        this.loginView = loginView;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loginView.submissionLayer.setVisibility(View.GONE);
        // Both this check and notifyListener require show to be true.
        if (show) {
            loginView.notifyListener(show);
        }
    }
};
