package app.view;

import android.view.View;

import j.h_2;

public final class ViewClickObservables {
    /**
     * Emits null for each click and nothing on subscribe. view must be non-null.
     */
    public static h_2<Void> clicks(final View view) {
        c.c.c.a.a_2.a(view, "view == null");
        return h_2.a(new ViewClickOnSubscribe(view));
    }
}
