/*
 * Forwards login view events to a HomePresenter. Dismissing the view re-initializes the presenter.
 * When a submission ends, the listener hides progress, marks onboarding as pending, routes to the
 * start screen and syncs credentials, in that order.
 */
package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.contract.ConnectionView;
import com.solrenex.ipvanisi.login.LoginView;

class ConnectionListener implements LoginView.LoginViewListener {
    final HomePresenter presenter;

    ConnectionListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss() {
        presenter.initialize();
    }

    @Override
    public void onSubmissionEnd() {
        ConnectionView view = (ConnectionView) presenter.view;
        view.hideProgress();
        presenter.onboardingPending = true;
        presenter.routeStartScreen();
        presenter.syncCredentials();
    }
}
