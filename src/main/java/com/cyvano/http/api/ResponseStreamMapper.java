/*
 * Turns an observable of responses into an observable of their body streams, with one stream per
 * response.
 */
package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

public class ResponseStreamMapper implements rx.functions.Func1<rx.Observable<Response>, rx.Observable<InputStream>> {

    @Override
    public rx.Observable<InputStream> call(rx.Observable<Response> source) {
        return source.map(new ResponseBodyStreamMapper(this));
    }

}
