package com.solrenex.ipvanisi.state;

import dagger.internal.Factory;

/**
 * Builds a new ToggleState on every get; the component memoizes the one it hands out.
 */
public final class ToggleStateFactory implements Factory<ToggleState> {
    private static final ToggleStateFactory INSTANCE = new ToggleStateFactory();

    public static ToggleStateFactory create() {
        return INSTANCE;
    }

    @Override
    public ToggleState get() {
        return new ToggleState();
    }
}
