/*
 * Dagger factory that wraps a model from its provider in a CachedObservable, and also offers a
 * static helper that wraps a model already in hand.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedObservableFactory <T extends ModelMarker>
        implements Factory<CachedObservable<T>> {

    private final Provider<T> provider;

    public CachedObservableFactory(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T extends ModelMarker> CachedObservableFactory<T>
    create(Provider<T> provider) {
        return new CachedObservableFactory<T>(provider);
    }

    public static <T extends ModelMarker> CachedObservable<T> wrap(T model) {
        return new CachedObservable<T>(model);
    }

    @Override
    public CachedObservable<T> get() {
        // Each call gets a model from the provider and builds a new wrapper.
        return new CachedObservable<T>(provider.get());
    }
}
