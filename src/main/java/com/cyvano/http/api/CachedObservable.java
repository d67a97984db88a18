package com.cyvano.http.api;

/**
 * This class is used to wrap an Object into a cached observable.
 *
 * @param <T> The observed and cached model.
 */
public class CachedObservable<T extends ModelMarker> {
    private final j.h_2<T> observable;

    /**
     * Built once per instance around the given model; getObservable returns that same object every
     * time.
     */
    public CachedObservable(T model) {
        this.observable = j.h_2.c(model).a();
    }

    public j.h_2<T> getObservable() {
        return observable;
    }
}
