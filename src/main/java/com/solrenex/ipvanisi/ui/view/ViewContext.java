package com.solrenex.ipvanisi.ui.view;

import android.content.Context;

/**
 * A TV view that lends its Context to its presenter; the fragments implement it through their own
 * getContext(), which Kotlin callers read as view.context.
 */
public interface ViewContext {
    Context getContext();
}
