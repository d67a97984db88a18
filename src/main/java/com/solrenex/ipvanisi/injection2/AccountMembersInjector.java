/*
 * Dagger members injector that, on each injectMembers call, pulls an AccountPresenter from its
 * provider and hands it to the target's setPresenter method.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.AccountPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountMembersInjector
    implements MembersInjector<AccountItemInjector> {
  private final Provider<AccountPresenter> provider;

  public AccountMembersInjector(Provider<AccountPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AccountItemInjector> create(Provider<AccountPresenter> provider) {
    return new AccountMembersInjector(provider);
  }

  @Override
  public void injectMembers(AccountItemInjector instance) {
    // provider.get() runs on every injection, so whether targets share one presenter depends on
    // how the provider is scoped.
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(AccountItemInjector instance, AccountPresenter provider) {
    instance.setPresenter(provider);
  }
}
