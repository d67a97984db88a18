package com.solrenex.ipvanisi.ui.view;

import android.os.Bundle;

/**
 * A TV view that hands its arguments to its presenter; the fragments implement it through their own
 * getArguments(), which Kotlin callers read as view.arguments.
 */
public interface ViewArguments {
    Bundle getArguments();
}
