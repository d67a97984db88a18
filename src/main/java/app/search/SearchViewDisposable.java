/*
 * When the subscription ends, clears the observed SearchView's query listener on the main thread
 * so no further events reach the subscriber.
 */
package app.search;

import rx.android.MainThreadSubscription;

class SearchViewDisposable extends MainThreadSubscription {
    final SearchViewQueryTextOnSubscribe observable;

    SearchViewDisposable(final SearchViewQueryTextOnSubscribe observable) {
        this.observable = observable;
    }

    @Override
    protected void onUnsubscribe() {
        this.observable.view.setOnQueryTextListener(null);
    }
}
