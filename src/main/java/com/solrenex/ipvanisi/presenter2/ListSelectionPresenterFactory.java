/*
 * Dagger factory that creates a new ListSelectionPresenter from the provided Context on each get
 * call. create is a static shortcut for building the factory.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListSelectionPresenterFactory implements Factory<ListSelectionPresenter> {
    private final Provider<Context> contextProvider;

    public ListSelectionPresenterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ListSelectionPresenter get() {
        // The Context provider is queried again for every presenter.
        return new ListSelectionPresenter(contextProvider.get());
    }

    public static ListSelectionPresenterFactory create(Provider<Context> contextProvider) {
        return new ListSelectionPresenterFactory(contextProvider);
    }
}
