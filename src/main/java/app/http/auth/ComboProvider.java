package app.http.auth;

import app.settings.AccountStore;
import app.settings.LocalSettings;

import d.a.b_2;

import g.a.a_2;

/**
 * Holds suppliers, not instances; both are resolved afresh on every get(), never at construction.
 */
public final class ComboProvider implements b_2<AccountInfoUpdater> {

    private final a_2<AccountStore> accountStore;
    private final a_2<LocalSettings> localSettings;

    /**
     * Arguments are stored as given, without null checks.
     */
    public ComboProvider(a_2<AccountStore> accountStore, a_2<LocalSettings> localSettings) {
        this.accountStore = accountStore;
        this.localSettings = localSettings;
    }

    public static ComboProvider create(a_2<AccountStore> accountStore, a_2<LocalSettings> localSettings) {
        return new ComboProvider(accountStore, localSettings);
    }

    @Override public AccountInfoUpdater get() {
        return new AccountInfoUpdater(accountStore.get(), localSettings.get());
    }
}
