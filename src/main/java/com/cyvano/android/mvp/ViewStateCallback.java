/*
 * Declares a single callback that receives the ViewState to use.
 */
package com.cyvano.android.mvp;

public interface ViewStateCallback<T extends MvpView> {
    void setViewState(ViewState viewState);
}
