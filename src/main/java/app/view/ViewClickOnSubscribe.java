/*
 * On each subscription, checks for the main thread, sets a click listener bound to that
 * subscriber, and registers cleanup that clears it; nothing is emitted until a click.
 */
package app.view;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

final class ViewClickOnSubscribe implements Observable.OnSubscribe<Void>
{
    final View view;
    
    ViewClickOnSubscribe(final View view) {
        this.view = view;
    }
    
    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        MainThreadSubscription.verifyMainThread();
        final ViewClickListener viewClickListener = new ViewClickListener(this, subscriber);
        this.view.setOnClickListener(viewClickListener);
        subscriber.add(new ViewClickDisposable(this));
    }
}
