/*
 * Supplies a LoginPresenter to LoginItemInjector targets through Dagger's MembersInjector
 * contract, fetching a value from the provider each time injectMembers runs.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.login.LoginPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginMembersInjector
    implements MembersInjector<LoginItemInjector> {
  private final Provider<LoginPresenter> provider;

  public LoginMembersInjector(Provider<LoginPresenter> provider) {
    this.provider = provider;
  }

  /**
   * Factory method returning the interface type; it is equivalent to calling the constructor.
   */
  public static MembersInjector<LoginItemInjector> create(Provider<LoginPresenter> provider) {
    return new LoginMembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginItemInjector instance) {
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(LoginItemInjector instance, LoginPresenter provider) {
    instance.setPresenter(provider);
  }
}
