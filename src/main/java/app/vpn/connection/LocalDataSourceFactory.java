package app.vpn.connection;

import app.service.SessionRepository;

/**
 * Builds a new ConnectionUseCase on every get() from one SessionRepository provider; no instance
 * is cached.
 */
public final class LocalDataSourceFactory implements d.a.b_2<ConnectionUseCase> {
    private final g.a.a_2<SessionRepository> testRepoProvider;

    public LocalDataSourceFactory(g.a.a_2<SessionRepository> testRepoProvider) {
        this.testRepoProvider = testRepoProvider;
    }

    public static LocalDataSourceFactory create(g.a.a_2<SessionRepository> testRepoProvider) {
        return new LocalDataSourceFactory(testRepoProvider);
    }

    @Override
    public ConnectionUseCase get() {
        return new ConnectionUseCase(testRepoProvider.get());
    }
}
