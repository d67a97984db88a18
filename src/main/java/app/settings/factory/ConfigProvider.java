/*
 * Singleton factory with no instance state; the one shared instance returns a new AuthErrorFactory
 * on every get().
 */
package app.settings.factory;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<AuthErrorFactory> {

    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    @Override public AuthErrorFactory get() {
        return new AuthErrorFactory();
    }
}
