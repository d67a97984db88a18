package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

public class ResponseStreamMapper implements j.b.o<j.h_2<Response>, j.h_2<InputStream>> {

    @Override
    public j.h_2<InputStream> a(j.h_2<Response> source) {
        // Each response is replaced by its body stream; the stream is not closed here.
        return source.e(new ResponseBodyStreamMapper(this));
    }

}
