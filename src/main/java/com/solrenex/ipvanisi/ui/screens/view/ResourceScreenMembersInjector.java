/*
 * Dagger members injector that sets a ResourcePresenter on a ResourceScreen, taking the presenter
 * from the provider it was built with.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.ResourcePresenter;

public final class ResourceScreenMembersInjector implements dagger.MembersInjector<ResourceScreen> {
  private final javax.inject.Provider<ResourcePresenter> presenterProvider;

  public ResourceScreenMembersInjector(javax.inject.Provider<ResourcePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResourceScreen target) {
    // Each call asks the provider again; the binding's scope decides whether screens share a
    // presenter.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<ResourceScreen> create(javax.inject.Provider<ResourcePresenter> presenterProvider) {
    return new ResourceScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(ResourceScreen target, ResourcePresenter presenter) {
    target.setPresenter(presenter);
  }
}
