package com.cyvano.http.api;

import d.a.b_2;

import g.a.a_2;

public final class CachedObservableFactory <T extends ModelMarker>
        implements b_2<CachedObservable<T>> {

    private final a_2<T> provider;

    public CachedObservableFactory(a_2<T> provider) {
        this.provider = provider;
    }

    public static <T extends ModelMarker> CachedObservableFactory<T>
    create(a_2<T> provider) {
        return new CachedObservableFactory<T>(provider);
    }

    /**
     * Wraps a model directly, bypassing any provider.
     */
    public static <T extends ModelMarker> CachedObservable<T> wrap(T model) {
        return new CachedObservable<T>(model);
    }

    @Override
    public CachedObservable<T> get() {
        // Each call makes a new CachedObservable around the current provider value, so no
        // observable is shared between calls.
        return new CachedObservable<T>(provider.get());
    }
}
