/*
 * Below API 21, posts a one-shot task to the given looper. The task uses reflection to read the
 * toolbar wrapper's private window callback and menu-prepared flag. If the callback is missing or
 * the menu is unprepared, it sets the window's callback on the wrapper and marks the menu
 * prepared. Any reflection failure is logged, and on API 21 or higher nothing is done.
 */
package com.solrenex.ipvanisi.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

import timber.log.Timber;

public final class ToolbarMenuFixer implements Runnable {

    private final Window window;

    private final Toolbar toolbar;

    private ToolbarMenuFixer(final Window window, final Toolbar toolbar) {
        this.window = window;
        this.toolbar = toolbar;
    }

    public static void installMenuFix(final Looper looper, final Window window, final Toolbar toolbar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            final ToolbarMenuFixer fixer = new ToolbarMenuFixer(window, toolbar);

            final Handler handler = new Handler(looper);
            // Posting defers the check until the looper handles the message.
            handler.post(fixer);
        }
    }

    @Override
    public void run() {

        final DecorToolbar wrapper = toolbar.getWrapper();

        try {
            final Class<?> cls = wrapper.getClass();

            // getDeclaredField finds only fields declared on the wrapper's runtime class itself. A
            // missing field lands in the catch below.
            final Field windowCallbackField = cls.getDeclaredField("mWindowCallback");
            final Field menuPreparedField = cls.getDeclaredField("mMenuPrepared");

            windowCallbackField.setAccessible(true);
            menuPreparedField.setAccessible(true);

            final Window.Callback windowCallback = (Window.Callback) windowCallbackField.get(wrapper);
            final boolean menuPrepared = (boolean) menuPreparedField.get(wrapper);

            if (null == windowCallback || !menuPrepared) { // Reattach the window callback when it is missing or the menu was never prepared.
                wrapper.setWindowCallback(window.getCallback());
                wrapper.setMenuPrepared();
            }
        } catch (final Exception e) {
            Timber.e(e, "Reflection of ToolbarWidgetWrapper failed.");
        }
    }
}
