/*
 * Serves Picasso downloads over OkHttp: load turns Picasso's network-policy flags into an OkHttp
 * CacheControl, runs the call through FirebasePerfOkHttpClient.execute, rejects error codes and
 * returns the body stream. shutdown closes the client's cache when it has one.
 */
package app.okhttp;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDownloader implements Downloader {
    private final Call.Factory callFactory;

    private final Cache cache;

    public OkHttpDownloader(final OkHttpClient client) {
        this.callFactory = client;
        this.cache = client.cache();
    }

    @Override
    public Downloader.Response load(final Uri uri, final int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        chooseCacheControl:
        {
            // A policy of 0 sets no flags, so no CacheControl is attached and OkHttp applies its
            // defaults.
            if (networkPolicy != 0) {
                // Offline-only overrides the other flags; if nothing is cached, OkHttp answers
                // 504, which the check below turns into a ResponseException.
                if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                    cacheControl = CacheControl.FORCE_CACHE;
                    break chooseCacheControl;
                }
                final CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        final Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }
        final okhttp3.Response response = FirebasePerfOkHttpClient.execute(this.callFactory.newCall(requestBuilder.build()));
        final int code = response.code();
        // Any code from 300 up fails; the body is closed before throwing so the connection is
        // released.
        if (code >= 300) {
            response.body().close();
            throw new Downloader.ResponseException(code + " " + response.message(), networkPolicy, code);
        }
        // True whenever OkHttp used a cached response for this call.
        final boolean fromCache = response.cacheResponse() != null;
        final ResponseBody body = response.body();
        // The caller owns the returned stream; contentLength is -1 when no length is known.
        return new Downloader.Response(body.byteStream(), fromCache, body.contentLength());
    }

    @Override
    public void shutdown() {
        if (this.cache == null) {
            return;
        }
        try {
            // A close failure is ignored, so shutdown never throws.
            this.cache.close();
        } catch (IOException ex) {
        }
    }
}
