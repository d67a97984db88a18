/*
 * Dagger factory for AccountInfoUpdater: each get() resolves the AccountStore and LocalSettings
 * providers and passes both to a new updater, so whether the dependencies are shared depends on
 * how those providers are scoped.
 */
package app.http.auth;

import app.settings.AccountStore;
import app.settings.LocalSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComboProvider implements Factory<AccountInfoUpdater> {

    private final Provider<AccountStore> accountStore;
    private final Provider<LocalSettings> localSettings;

    public ComboProvider(Provider<AccountStore> accountStore, Provider<LocalSettings> localSettings) {
        this.accountStore = accountStore;
        this.localSettings = localSettings;
    }

    public static ComboProvider create(Provider<AccountStore> accountStore, Provider<LocalSettings> localSettings) {
        return new ComboProvider(accountStore, localSettings);
    }

    @Override public AccountInfoUpdater get() {
        return new AccountInfoUpdater(accountStore.get(), localSettings.get());
    }
}
