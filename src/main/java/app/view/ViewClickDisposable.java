/*
 * When the subscription ends, removes the view's click listener on the main thread, stopping
 * further click emissions.
 */
package app.view;

import rx.android.MainThreadSubscription;

class ViewClickDisposable extends MainThreadSubscription {
    final ViewClickOnSubscribe observable;

    ViewClickDisposable(final ViewClickOnSubscribe observable) {
        this.observable = observable;
    }

    @Override
    protected void onUnsubscribe() {
        observable.view.setOnClickListener(null);
    }
}
