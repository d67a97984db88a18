package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import d.a.b_2;

import g.a.a_2;

public final class ListSelectionPresenterFactory implements b_2<ListSelectionPresenter> {
    private final a_2<Context> contextProvider;

    public ListSelectionPresenterFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ListSelectionPresenter get() {
        return new ListSelectionPresenter(contextProvider.get());
    }

    /**
     * Static entry point; same as calling the constructor.
     */
    public static ListSelectionPresenterFactory create(a_2<Context> contextProvider) {
        return new ListSelectionPresenterFactory(contextProvider);
    }
}
