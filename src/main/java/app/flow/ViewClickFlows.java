/*
 * Exposes ViewClicksKt.clicks for a view as an RxJava 2 Observable of Unit.
 */
package app.flow;

import android.view.View;

import io.reactivex.Observable;

import kotlin.Unit;

public final class ViewClickFlows {
    public static final Observable<Unit> clicks(final View view) {
        return ViewClicksKt.clicks(view);
    }
}
