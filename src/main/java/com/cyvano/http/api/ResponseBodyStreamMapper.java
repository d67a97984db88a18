/*
 * Maps each OkHttp response to a byte stream over its body.
 */
package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

class ResponseBodyStreamMapper implements rx.functions.Func1<Response, InputStream> {

    final ResponseStreamMapper responseMapper;

    ResponseBodyStreamMapper(ResponseStreamMapper responseMapper) {
        this.responseMapper = responseMapper;
    }

    @Override
    public InputStream call(Response response) {
        // A response body can be consumed only once, so only one reader may take this stream.
        return response.body().byteStream();
    }
}
