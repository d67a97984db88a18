/*
 * On each subscription on the main thread, installs a listener bound to that subscriber, registers
 * cleanup that removes it, and emits the current query as an unsubmitted event.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

final class SearchViewQueryTextOnSubscribe implements Observable.OnSubscribe<SearchViewQueryTextEvent>
{
    final SearchView view;
    
    SearchViewQueryTextOnSubscribe(final SearchView view) {
        this.view = view;
    }
    
    @Override
    public void call(final Subscriber<? super SearchViewQueryTextEvent> subscriber) {
        MainThreadSubscription.verifyMainThread();
        final SearchViewQueryTextListener onQueryTextListener = new SearchViewQueryTextListener(this, subscriber);
        this.view.setOnQueryTextListener(onQueryTextListener);
        subscriber.add(new SearchViewDisposable(this));
        // Sent right away, so a subscriber sees the current text before any change.
        subscriber.onNext(SearchViewQueryTextEvent.of(this.view, this.view.getQuery(), false));
    }
}
