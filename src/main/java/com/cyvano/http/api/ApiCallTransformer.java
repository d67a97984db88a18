package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Request;

/**
 * This class is used to transform an observable which emits a {@link Request} into
 * an observable which emits an InputStream.
 *
 * @param <T> The type to be treated as the error.
 *            Typically, this is a model which is used when parsing an error response from an api call
 */
public class ApiCallTransformer<T> {

    /**
     * Rewrites each {@link Request}, then calls {@link HttpCallExecutor#execute(Request)}
     */
    private final RequestInterceptor interceptor;


    /**
     * Maps each response to its body stream
     */
    private final ResponseStreamMapper responseMapper;

    public ApiCallTransformer(RequestInterceptor interceptor, ResponseStreamMapper responseMapper) {
        this.interceptor = interceptor;
        this.responseMapper = responseMapper;
    }

    /**
     * Order matters. The interceptor rewrites and executes each request, and the error operator
     * needs whole Response values to check codes, so it must come before responseMapper turns them
     * into body streams.
     */
    public rx.Observable<InputStream> transform(rx.Observable<Request> source, ResponseErrorOperator<T> operator) {
        return source.map(interceptor)
                .map(operator)
                .flatMap(responseMapper);
    }
}
