package com.solrenex.ipvanisi.state;

import d.a.b_2;

public final class ViewModelFactory implements b_2<NavigationState> {
    private static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public static ViewModelFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each get call builds a new NavigationState; only the factory is shared.
     */
    @Override
    public NavigationState get() {
        return new NavigationState();
    }

}
