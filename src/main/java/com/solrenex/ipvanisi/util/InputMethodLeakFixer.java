package com.solrenex.ipvanisi.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Keeps the InputMethodManager from holding on to the views of destroyed activities: whenever the
 * focus moves, a served view that has left its window is let go.
 */
public final class InputMethodLeakFixer {

    private InputMethodLeakFixer() {
    }

    /**
     * Watches the focus of every activity the application creates. Does nothing where the
     * InputMethodManager does not keep its served views in the fields this relies on.
     */
    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager inputMethodManager = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        final Field servedViewField;
        final Field nextServedViewField;
        final Method finishInputMethod;
        try {
            servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
            servedViewField.setAccessible(true);
            nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
            nextServedViewField.setAccessible(true);
            finishInputMethod = InputMethodManager.class.getDeclaredMethod("finishInputLocked");
            finishInputMethod.setAccessible(true);
        } catch (NoSuchFieldException | NoSuchMethodException | RuntimeException e) {
            timber.log.Timber.d(e, "InputMethodManager keeps no served view fields here");
            return;
        }

        application.registerActivityLifecycleCallbacks(
                new FocusFixActivityCallback(inputMethodManager, servedViewField, nextServedViewField, finishInputMethod));
    }

    /**
     * Activity lifecycle callbacks that do nothing, for subclasses that need only some of them.
     */
    public abstract static class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * On every focus change, finishes the input connection of a served view (or a view about to
     * be served) that is no longer attached to a window.
     */
    public static final class ServedViewCleaner implements ViewTreeObserver.OnGlobalFocusChangeListener {

        private final InputMethodManager inputMethodManager;
        private final Field servedViewField;
        private final Field nextServedViewField;
        private final Method finishInputMethod;

        public ServedViewCleaner(InputMethodManager inputMethodManager, Field servedViewField, Field nextServedViewField,
                                 Method finishInputMethod) {
            this.inputMethodManager = inputMethodManager;
            this.servedViewField = servedViewField;
            this.nextServedViewField = nextServedViewField;
            this.finishInputMethod = finishInputMethod;
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (newFocus == null) {
                return;
            }
            try {
                View servedView = (View) servedViewField.get(inputMethodManager);
                View nextServedView = (View) nextServedViewField.get(inputMethodManager);
                if (isDetached(servedView) || isDetached(nextServedView)) {
                    finishInputMethod.invoke(inputMethodManager);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                timber.log.Timber.e(e, "Could not release the served view");
            }
        }

        private static boolean isDetached(View view) {
            return view != null && view.getWindowToken() == null;
        }
    }
}
