package com.solrenex.ipvanisi.presenter2;

import com.cyvano.android.mvp.BasePresenter;
import com.cyvano.android.mvp.MvpView;

/**
 * Extend this class to create a Presenter.
 *
 * @param <T> the view intended to be used with this presenter
 */
public abstract class AbstractPresenter<T extends MvpView> extends BasePresenter<T> {
}
