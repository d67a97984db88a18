package com.cyvano.http.api;

import okhttp3.Request;
import okhttp3.Response;

/**
 * This class is used to rewrite a {@link Request}.
 * Once the request is rewritten, this implementation will execute the {@link Request}
 * against an {@link HttpCallExecutor}.
 */
public abstract class RequestInterceptor implements rx.functions.Func1<Request, rx.Observable<Response>> {

    private final HttpCallExecutor client;

    public RequestInterceptor(HttpCallExecutor client) {
        this.client = client;
    }

    public abstract Request rewriteRequest(Request request);

    /**
     * rewriteRequest runs once per request, and only the rewritten request, never the original, is
     * handed to HttpCallExecutor.
     */
    @Override
    public rx.Observable<Response> call(Request request) {
        Request authorizedRequest = rewriteRequest(request);
        return client.call(authorizedRequest);
    }
}
