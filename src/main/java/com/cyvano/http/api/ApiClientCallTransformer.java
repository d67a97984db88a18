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
public class ApiClientCallTransformer<T> {

    /**
     * Executes each {@link Request}
     */
    private final HttpCallExecutor client;

    /**
     * Maps each response to its body stream
     */
    private final ResponseStreamMapper responseMapper;

    public ApiClientCallTransformer(HttpCallExecutor client, ResponseStreamMapper responseMapper) {
        this.client = client;
        this.responseMapper = responseMapper;
    }

    /**
     * Same chain as ApiCallTransformer, except requests reach the executor unmodified. The error
     * operator must stay ahead of responseMapper, since body streams no longer carry response
     * codes.
     */
    public rx.Observable<InputStream> transform(rx.Observable<Request> source, ResponseErrorOperator<T> operator) {
        return source.map(client)
                .map(operator)
                .flatMap(responseMapper);
    }
}
