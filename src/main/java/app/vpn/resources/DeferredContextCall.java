/*
 * Wraps a handler and a context so the handler's call on that context can run later as a Runnable.
 */
package app.vpn.resources;

import android.content.Context;

class DeferredContextCall implements Runnable {
    final ContextHandler target;
    final Context context;

    DeferredContextCall(ContextHandler target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        target.handle(context);
    }
}
