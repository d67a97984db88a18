/*
 * Dagger factory kept as a single instance; each get call returns a fresh NavigationState, so no
 * state is cached here.
 */
package com.solrenex.ipvanisi.state;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<NavigationState> {
    private static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public static ViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public NavigationState get() {
        return new NavigationState();
    }

}
