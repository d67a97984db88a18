package app.http.auth;

import d.a.b_2;

import g.a.a_2;

/**
 * Resolves all three suppliers on each get(); the order request factory, API call, then account
 * updater must match LoginRepository's constructor.
 */
public final class TripleProvider implements b_2<LoginRepository> {

    private final a_2<AuthRequestFactory> authRequestFactory;
    private final a_2<LoginApiCall> loginApiCall;
    private final a_2<AccountInfoUpdater> accountInfoUpdater;

    public TripleProvider(a_2<AuthRequestFactory> authRequestFactory, a_2<LoginApiCall> loginApiCall, a_2<AccountInfoUpdater> accountInfoUpdater) {
        this.authRequestFactory = authRequestFactory;
        this.loginApiCall = loginApiCall;
        this.accountInfoUpdater = accountInfoUpdater;
    }

    public static TripleProvider create(a_2<AuthRequestFactory> authRequestFactory, a_2<LoginApiCall> loginApiCall, a_2<AccountInfoUpdater> accountInfoUpdater) {
        return new TripleProvider(authRequestFactory, loginApiCall, accountInfoUpdater);
    }

    @Override public LoginRepository get() {
        return new LoginRepository(authRequestFactory.get(), loginApiCall.get(), accountInfoUpdater.get());
    }
}
