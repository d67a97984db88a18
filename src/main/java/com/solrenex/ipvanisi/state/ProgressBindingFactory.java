/*
 * Dagger factory held as one shared instance whose get builds a new ToggleState on each call, so
 * callers never share state through it.
 */
package com.solrenex.ipvanisi.state;

import dagger.internal.Factory;

public final class ProgressBindingFactory implements Factory<ToggleState> {
    private static final ProgressBindingFactory INSTANCE = new ProgressBindingFactory();

    public static ProgressBindingFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ToggleState get() {
        return new ToggleState();
    }

}
