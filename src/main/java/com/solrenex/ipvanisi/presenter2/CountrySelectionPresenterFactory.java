/*
 * Dagger factory that builds a new CountrySelectionPresenter from the context provider on every
 * get call, with nothing cached; create is the static entry point.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySelectionPresenterFactory implements Factory<CountrySelectionPresenter> {
  private final Provider<Context> contextProvider;

  public CountrySelectionPresenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CountrySelectionPresenter get() {
    return new CountrySelectionPresenter(contextProvider.get());
  }

  public static CountrySelectionPresenterFactory create(Provider<Context> contextProvider) {
    return new CountrySelectionPresenterFactory(contextProvider);
  }
}
