package com.solrenex.ipvanisi.presenter2;

import com.cyvano.android.mvp.i_2;
import com.cyvano.android.mvp.l_2;

/**
 * Extend this class to create a Presenter.
 *
 * @param <T> the view intended to be used with this presenter
 */
public abstract class AbstractPresenter<T extends l_2> extends i_2<T> {
}
