package app.http.auth;

import app.settings.ApiConfiguration;
import app.settings.DeviceIdentity;

import com.cyvano.http.api.CachedObservable;

import d.a.b_2;

import g.a.a_2;

/**
 * Both suppliers are read only inside get(), so building this provider triggers no configuration
 * or identity lookup.
 */
public final class ServiceProvider implements b_2<AuthRequestFactory> {

    private final a_2<CachedObservable<ApiConfiguration>> apiConfiguration;
    private final a_2<DeviceIdentity> deviceIdentity;

    public ServiceProvider(a_2<CachedObservable<ApiConfiguration>> apiConfiguration, a_2<DeviceIdentity> deviceIdentity) {
        this.apiConfiguration = apiConfiguration;
        this.deviceIdentity = deviceIdentity;
    }

    public static ServiceProvider create(a_2<CachedObservable<ApiConfiguration>> apiConfiguration, a_2<DeviceIdentity> deviceIdentity) {
        return new ServiceProvider(apiConfiguration, deviceIdentity);
    }

    /**
     * The configuration stays wrapped in CachedObservable and is passed through unopened.
     */
    @Override
    public AuthRequestFactory get() {
        return new AuthRequestFactory(apiConfiguration.get(), deviceIdentity.get());
    }
}
