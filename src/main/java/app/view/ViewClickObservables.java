/*
 * Creates an Observable of clicks for a view; a null view fails at once with "view == null".
 */
package app.view;

import android.view.View;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

public final class ViewClickObservables {
    public static Observable<Void> clicks(final View view) {
        Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new ViewClickOnSubscribe(view));
    }
}
