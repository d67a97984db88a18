package app.flow;

import android.view.View;

import f.a.m;

import kotlin.g_2;

public final class ViewClickFlows {
    /**
     * Delegates to ViewClicksKt.clicks for the given view.
     */
    public static final m<g_2> clicks(final View view) {
        return ViewClicksKt.clicks(view);
    }
}
