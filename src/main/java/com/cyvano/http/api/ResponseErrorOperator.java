package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

public abstract class ResponseErrorOperator <T> implements j.b.o<j.h_2<Response>, j.h_2<Response>> {

    /**
     * Create a mapper from the error response {@link InputStream} to the model
     *
     * @return The mapper to be used which converts a error response stream to a model
     */
    public abstract j.b.o<InputStream, j.h_2<T>> createBodyMapper();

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
    public j.h_2<Response> a(j.h_2<Response> source) {

        // Only exactly 200 counts as success, so 201, 204 and other 2xx codes take the error path
        // too. The error branch parses the body into the error model and ends in the Throwable
        // from toThrowable, never in a Response.
        return source.b(response -> response.code() == 200)
                .b(
                        j.h_2.c(source).c(new ResponseStreamMapper()) // Convert to inputstream
                                .c(createBodyMapper()) // Convert to error model
                                .c(new j.b.o<T, j.h_2<Response>>() {
                                    @Override
                                    public j.h_2<Response> a(T errorResponse) {
                                        return j.h_2.b(toThrowable(errorResponse));
                                    }
                                })
                );
    }
}
