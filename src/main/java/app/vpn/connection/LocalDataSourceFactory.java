/*
 * Dagger factory that builds a new ConnectionUseCase on each get() call, around the
 * SessionRepository supplied by testRepoProvider.
 */
package app.vpn.connection;

import app.service.SessionRepository;

public final class LocalDataSourceFactory implements dagger.internal.Factory<ConnectionUseCase> {
    private final javax.inject.Provider<SessionRepository> testRepoProvider;

    public LocalDataSourceFactory(javax.inject.Provider<SessionRepository> testRepoProvider) {
        this.testRepoProvider = testRepoProvider;
    }

    public static LocalDataSourceFactory create(javax.inject.Provider<SessionRepository> testRepoProvider) {
        return new LocalDataSourceFactory(testRepoProvider);
    }

    @Override
    public ConnectionUseCase get() {
        // The repository is fetched from the provider when get() is called, not when the factory
        // is built. The provider's scope therefore decides whether instances share it.
        return new ConnectionUseCase(testRepoProvider.get());
    }
}
