/*
 * Dagger factory that builds an AuthRequestFactory from the cached ApiConfiguration stream and the
 * DeviceIdentity. The CachedObservable is passed as the observable itself, not as a resolved
 * configuration value. Each get() resolves both providers again and returns a new
 * AuthRequestFactory.
 */
package app.http.auth;

import app.settings.ApiConfiguration;
import app.settings.DeviceIdentity;

import com.cyvano.http.api.CachedObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider implements Factory<AuthRequestFactory> {

    private final Provider<CachedObservable<ApiConfiguration>> apiConfiguration;
    private final Provider<DeviceIdentity> deviceIdentity;

    public ServiceProvider(Provider<CachedObservable<ApiConfiguration>> apiConfiguration, Provider<DeviceIdentity> deviceIdentity) {
        this.apiConfiguration = apiConfiguration;
        this.deviceIdentity = deviceIdentity;
    }

    public static ServiceProvider create(Provider<CachedObservable<ApiConfiguration>> apiConfiguration, Provider<DeviceIdentity> deviceIdentity) {
        return new ServiceProvider(apiConfiguration, deviceIdentity);
    }

    @Override
    public AuthRequestFactory get() {
        return new AuthRequestFactory(apiConfiguration.get(), deviceIdentity.get());
    }
}
