package com.solrenex.ipvanisi.dashboard;

import d.a.b_2;

public final class DashboardEventDispatcher_Factory implements b_2<DashboardEventDispatcher> {
    /**
     * One shared factory instance, yet get builds a new dispatcher on each call, so anyone who
     * needs one shared dispatcher must hold onto it.
     */
    private static final DashboardEventDispatcher_Factory INSTANCE = new DashboardEventDispatcher_Factory();

    @Override
    public DashboardEventDispatcher get() {
        return new DashboardEventDispatcher();
    }

    public static DashboardEventDispatcher_Factory create() {
        return INSTANCE;
    }
}
