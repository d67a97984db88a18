/*
 * Holds the JSON media type with UTF-8 charset, parsed once.
 */
package com.cyvano.http.api;

import okhttp3.MediaType;

public final class MediaTypes {

    public static final MediaType JSON
        = MediaType.parse("application/json; charset=utf-8");
}
