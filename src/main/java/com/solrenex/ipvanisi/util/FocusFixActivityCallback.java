/*
 * Activity lifecycle callback that registers a ServedViewCleaner as a global focus-change listener
 * on the root view of every activity as it is created. The InputMethodManager and the reflected
 * fields and method are supplied once at construction and passed to each cleaner. Only
 * onActivityCreated is overridden, so no other lifecycle step changes anything.
 */
package com.solrenex.ipvanisi.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class FocusFixActivityCallback extends InputMethodLeakFixer.ActivityCallbacksAdapter {

    final InputMethodManager inputMethodManager;

    final Field servedViewField;

    final Field nextServedViewField;

    final Method finishInputMethod;

    FocusFixActivityCallback(final InputMethodManager inputMethodManager, final Field servedViewField, final Field nextServedViewField, final Method finishInputMethod) {
        this.inputMethodManager = inputMethodManager;
        this.servedViewField = servedViewField;
        this.nextServedViewField = nextServedViewField;
        this.finishInputMethod = finishInputMethod;
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        final InputMethodLeakFixer.ServedViewCleaner focusChangeListener = new InputMethodLeakFixer.ServedViewCleaner(inputMethodManager, servedViewField, nextServedViewField, finishInputMethod);
        // Each activity gets its own cleaner instance, attached to its window's root view tree
        // observer.
        activity.getWindow().getDecorView().getRootView().getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }
}
