/*
 * Dagger factory that creates a new CitySelectionPresenter from the provided Context on each get
 * call. create is a static shortcut for building the factory.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySelectionPresenterFactory implements Factory<CitySelectionPresenter> {
    private final Provider<Context> contextProvider;

    public CitySelectionPresenterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CitySelectionPresenter get() {
        // The Context provider is queried again for every presenter.
        return new CitySelectionPresenter(contextProvider.get());
    }

    public static CitySelectionPresenterFactory create(Provider<Context> contextProvider) {
        return new CitySelectionPresenterFactory(contextProvider);
    }

}
