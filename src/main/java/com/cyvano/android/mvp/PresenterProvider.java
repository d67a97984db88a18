/*
 * Holds a presenter that subclasses create when the provider is constructed.
 */
package com.cyvano.android.mvp;

public abstract class PresenterProvider <T extends BasePresenter> {

    private T presenter;


    /**
     * createPresenter runs before any subclass field initializers.
     */
    public PresenterProvider() {
        createPresenter();
    }

    public T getPresenter() {
        return presenter;
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    public abstract void createPresenter();
}
