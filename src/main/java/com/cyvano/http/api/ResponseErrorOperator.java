package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

public abstract class ResponseErrorOperator <T> implements rx.functions.Func1<rx.Observable<Response>, rx.Observable<Response>> {

    /**
     * Create a mapper from the error response {@link InputStream} to the model
     *
     * @return The mapper to be used which converts a error response stream to a model
     */
    public abstract rx.functions.Func1<InputStream, rx.Observable<T>> createBodyMapper();

    /**
     * Define to map your model into a {@link Throwable}
     *
     * @param model The typed model of the error
     * @return {@link Throwable} to be emitted as the error of the resulting observable
     */
    public abstract Throwable toThrowable(T model);

    /**
     * Passes responses with code 200 through; otherwise parses the body into the error model
     * and emits it as an error.
     */
    @Override
    public rx.Observable<Response> call(rx.Observable<Response> source) {

        // Only exactly 200 counts as success, so 201, 204 and other 2xx codes take the error path
        // too. The error branch parses the body into the error model and ends in the Throwable
        // from toThrowable, never in a Response.
        return source.filter(response -> response.code() == 200)
                .switchIfEmpty(
                        rx.Observable.just(source).flatMap(new ResponseStreamMapper()) // Convert to inputstream
                                .flatMap(createBodyMapper()) // Convert to error model
                                .flatMap(new rx.functions.Func1<T, rx.Observable<Response>>() {
                                    @Override
                                    public rx.Observable<Response> call(T errorResponse) {
                                        return rx.Observable.error(toThrowable(errorResponse));
                                    }
                                })
                );
    }
}
