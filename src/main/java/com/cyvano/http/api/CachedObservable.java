package com.cyvano.http.api;

/**
 * This class is used to wrap an Object into a cached observable.
 *
 * @param <T> The observed and cached model.
 */
public class CachedObservable<T extends ModelMarker> {
    private final rx.Observable<T> observable;

    /**
     * Built once per instance around the given model; getObservable returns that same object every
     * time.
     */
    public CachedObservable(T model) {
        this.observable = rx.Observable.just(model).cache();
    }

    public rx.Observable<T> getObservable() {
        return observable;
    }
}
