/*
 * Forwards one SearchView's callbacks to one subscriber: a text change emits an unsubmitted event
 * with the new string, and a submit emits a submitted event with the view's current query.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import rx.Observer;
import rx.Subscriber;

class SearchViewQueryTextListener implements SearchView.OnQueryTextListener {
    final SearchViewQueryTextOnSubscribe observable;
    final Subscriber observer;

    SearchViewQueryTextListener(final SearchViewQueryTextOnSubscribe searchViewQueryTextOnSubscribe, final Subscriber observer) {
        this.observable = searchViewQueryTextOnSubscribe;
        this.observer = observer;
    }

    @Override
    public boolean onQueryTextChange(final String s) {
        // While isUnsubscribed() is true nothing is emitted and false is returned, so SearchView keeps its
        // default handling.
        if (this.observer.isUnsubscribed()) {
            return false;
        }
        this.observer.onNext(SearchViewQueryTextEvent.of(this.observable.view, s, false));
        // Returning true tells SearchView the change was handled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(final String s) {
        if (this.observer.isUnsubscribed()) {
            return false;
        }
        final Observer observer = this.observer;
        final SearchView view = this.observable.view;
        // Reads getQuery() from the view rather than the passed string; returning true stops
        // SearchView's default submit action.
        observer.onNext(SearchViewQueryTextEvent.of(view, view.getQuery(), true));
        return true;
    }
}
