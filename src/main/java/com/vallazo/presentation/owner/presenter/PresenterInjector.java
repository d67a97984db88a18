package com.vallazo.presentation.owner.presenter;

import app.presenter.ViewPresenter;

/**
 * Sets the presenter of a support screen, as the component's injectors call it before the screen
 * resumes.
 */
public final class PresenterInjector {

    public static <P extends ViewPresenter<?>> void injectPresenter(PresenterOwnerActivity<P> owner, P presenter) {
        owner.presenter = presenter;
    }
}
