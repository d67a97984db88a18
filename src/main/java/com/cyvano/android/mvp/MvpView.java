/*
 * Views implement this; BasePresenter.attachView calls render on each attach.
 */
package com.cyvano.android.mvp;

public interface MvpView {
    void render();
}
