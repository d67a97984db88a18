/*
 * Empty marker interface that bounds the models CachedObservable and its factory accept.
 */
package com.cyvano.http.api;

public interface ModelMarker {
}
