/*
 * Dagger factory for TokenRefreshJobCreator: it keeps providers for a LoginInteractor and an
 * AnalyticsTracker and resolves both whenever get is called.
 */
package com.solrenex.ipvanisi.job;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenRefreshJobCreatorFactory implements Factory<TokenRefreshJobCreator> {
  private final Provider<LoginInteractor> serverApi;

  private final Provider<AnalyticsTracker> tokenApi;

  public TokenRefreshJobCreatorFactory(Provider<LoginInteractor> serverApi,
      Provider<AnalyticsTracker> tokenApi) {
    this.serverApi = serverApi;
    this.tokenApi = tokenApi;
  }

  @Override
  public TokenRefreshJobCreator get() {
    // Arguments are evaluated left to right, login interactor first, and a fresh creator is
    // constructed per call.
    return new TokenRefreshJobCreator(serverApi.get(), tokenApi.get());
  }

  public static TokenRefreshJobCreatorFactory create(Provider<LoginInteractor> serverApi,
      Provider<AnalyticsTracker> tokenApi) {
    return new TokenRefreshJobCreatorFactory(serverApi, tokenApi);
  }
}
