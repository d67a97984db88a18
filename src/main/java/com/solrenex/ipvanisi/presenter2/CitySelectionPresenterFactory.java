package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import d.a.b_2;

import g.a.a_2;

public final class CitySelectionPresenterFactory implements b_2<CitySelectionPresenter> {
    private final a_2<Context> contextProvider;

    public CitySelectionPresenterFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CitySelectionPresenter get() {
        // Each call builds a new presenter with the context from contextProvider; no instance is
        // kept.
        return new CitySelectionPresenter(contextProvider.get());
    }

    /**
     * Static entry point; same as calling the constructor.
     */
    public static CitySelectionPresenterFactory create(a_2<Context> contextProvider) {
        return new CitySelectionPresenterFactory(contextProvider);
    }

}
