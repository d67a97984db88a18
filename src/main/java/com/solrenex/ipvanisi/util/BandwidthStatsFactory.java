/*
 * Dagger factory that builds a new BandwidthStats on each get, taking Resources from the provider
 * at that moment.
 */
package com.solrenex.ipvanisi.util;

import android.content.res.Resources;

public final class BandwidthStatsFactory implements dagger.internal.Factory<BandwidthStats> {
    private final javax.inject.Provider<Resources> resourcesProvider;

    public BandwidthStatsFactory(javax.inject.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static BandwidthStatsFactory create(javax.inject.Provider<Resources> resources) {
        return new BandwidthStatsFactory(resources);
    }

    @Override
    public BandwidthStats get() {
        // No caching here, so every call yields a separate instance.
        return new BandwidthStats(resourcesProvider.get());
    }
}
