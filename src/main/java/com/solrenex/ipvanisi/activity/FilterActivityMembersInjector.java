/*
 * Dagger member injection for FilterActivity: create wraps a presenter Provider, injectMembers
 * takes one presenter from it, and the static injectPresenter writes it straight into the
 * activity's field.
 */
package com.solrenex.ipvanisi.activity;

import com.solrenex.ipvanisi.presenter2.ServerFilterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the package-private FilterActivity presenter field.
 */
public final class FilterActivityMembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<ServerFilterPresenter> presenterProvider;

  public FilterActivityMembersInjector(Provider<ServerFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<ServerFilterPresenter> presenterProvider) {
    return new FilterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Provider.get runs on each injection, so the provider's scope decides whether two activities
    // share a presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterActivity instance, ServerFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
