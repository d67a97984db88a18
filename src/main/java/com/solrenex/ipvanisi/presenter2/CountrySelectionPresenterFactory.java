package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import d.a.b_2;

import g.a.a_2;

/**
 * get() reads the context from the provider on every call and returns a new presenter.
 */
public final class CountrySelectionPresenterFactory implements b_2<CountrySelectionPresenter> {
  private final a_2<Context> contextProvider;

  public CountrySelectionPresenterFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CountrySelectionPresenter get() {
    return new CountrySelectionPresenter(contextProvider.get());
  }

  /**
   * Wraps the provider only; nothing is built until get() is called.
   */
  public static CountrySelectionPresenterFactory create(a_2<Context> contextProvider) {
    return new CountrySelectionPresenterFactory(contextProvider);
  }
}
