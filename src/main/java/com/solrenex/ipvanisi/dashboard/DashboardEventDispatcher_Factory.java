/*
 * Dagger factory that returns a new DashboardEventDispatcher on every get call. The factory holds
 * no state, so create returns one shared instance.
 */
package com.solrenex.ipvanisi.dashboard;

import dagger.internal.Factory;

public final class DashboardEventDispatcher_Factory implements Factory<DashboardEventDispatcher> {
    private static final DashboardEventDispatcher_Factory INSTANCE = new DashboardEventDispatcher_Factory();

    @Override
    public DashboardEventDispatcher get() {
        return new DashboardEventDispatcher();
    }

    public static DashboardEventDispatcher_Factory create() {
        return INSTANCE;
    }
}
