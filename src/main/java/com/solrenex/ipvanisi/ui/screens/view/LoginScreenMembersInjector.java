/*
 * Dagger members injector that supplies a LoginScreen with the LoginPresenter from its provider
 * through setPresenter.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.LoginPresenter;

public final class LoginScreenMembersInjector implements dagger.MembersInjector<LoginScreen> {
  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  public LoginScreenMembersInjector(javax.inject.Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginScreen target) {
    // A new get is made per injection; whether LoginScreens share one presenter depends on how it
    // is bound.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<LoginScreen> create(javax.inject.Provider<LoginPresenter> presenterProvider) {
    return new LoginScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(LoginScreen target, LoginPresenter presenter) {
    target.setPresenter(presenter);
  }
}
