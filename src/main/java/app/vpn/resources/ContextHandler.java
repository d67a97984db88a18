package app.vpn.resources;

import android.content.Context;

/**
 * Receives a context when a deferred call runs.
 */
interface ContextHandler {
    void handle(Context context);
}
