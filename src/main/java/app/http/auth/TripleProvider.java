/*
 * Dagger factory for LoginRepository that combines the request factory, the login call and the
 * account updater. In this package, ServiceProvider, ErrorProvider and ComboProvider are the
 * factories that produce those three types. get() resolves all three providers and returns a new
 * repository on every call.
 */
package app.http.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripleProvider implements Factory<LoginRepository> {

    private final Provider<AuthRequestFactory> authRequestFactory;
    private final Provider<LoginApiCall> loginApiCall;
    private final Provider<AccountInfoUpdater> accountInfoUpdater;

    public TripleProvider(Provider<AuthRequestFactory> authRequestFactory, Provider<LoginApiCall> loginApiCall, Provider<AccountInfoUpdater> accountInfoUpdater) {
        this.authRequestFactory = authRequestFactory;
        this.loginApiCall = loginApiCall;
        this.accountInfoUpdater = accountInfoUpdater;
    }

    public static TripleProvider create(Provider<AuthRequestFactory> authRequestFactory, Provider<LoginApiCall> loginApiCall, Provider<AccountInfoUpdater> accountInfoUpdater) {
        return new TripleProvider(authRequestFactory, loginApiCall, accountInfoUpdater);
    }

    @Override public LoginRepository get() {
        return new LoginRepository(authRequestFactory.get(), loginApiCall.get(), accountInfoUpdater.get());
    }
}
