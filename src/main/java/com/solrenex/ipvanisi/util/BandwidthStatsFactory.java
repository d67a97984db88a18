package com.solrenex.ipvanisi.util;

import android.content.res.Resources;

public final class BandwidthStatsFactory implements d.a.b_2<BandwidthStats> {
    private final g.a.a_2<Resources> resourcesProvider;

    public BandwidthStatsFactory(g.a.a_2<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static BandwidthStatsFactory create(g.a.a_2<Resources> resources) {
        return new BandwidthStatsFactory(resources);
    }

    @Override
    public BandwidthStats get() {
        return new BandwidthStats(resourcesProvider.get());
    }
}
