package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.LoginPresenter;

public final class LoginScreenMembersInjector implements d.b_2<LoginScreen> {
  private final g.a.a_2<LoginPresenter> presenterProvider;

  public LoginScreenMembersInjector(g.a.a_2<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(LoginScreen target) {
    // A presenter is requested per injection; whether screens share one depends on the provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<LoginScreen> create(g.a.a_2<LoginPresenter> presenterProvider) {
    return new LoginScreenMembersInjector(presenterProvider);
  }

  /**
   * Static so a presenter can be set without a provider.
   */
  public static void injectMembers(LoginScreen target, LoginPresenter presenter) {
    target.setPresenter(presenter);
  }
}
