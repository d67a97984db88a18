package app.search;

import androidx.appcompat.widget.SearchView;

import j.i_2;
import j.n;

class SearchViewQueryTextListener implements SearchView.OnQueryTextListener {
    final SearchViewQueryTextOnSubscribe observable;
    final n observer;

    SearchViewQueryTextListener(final SearchViewQueryTextOnSubscribe searchViewQueryTextOnSubscribe, final n observer) {
        this.observable = searchViewQueryTextOnSubscribe;
        this.observer = observer;
    }

    @Override
    public boolean onQueryTextChange(final String s) {
        // While n() is true nothing is emitted and false is returned, so SearchView keeps its
        // default handling.
        if (this.observer.n()) {
            return false;
        }
        this.observer.b(SearchViewQueryTextEvent.of(this.observable.view, s, false));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(final String s) {
        if (this.observer.n()) {
            return false;
        }
        final i_2 observer = this.observer;
        final SearchView view = this.observable.view;
        // The submit event reads the view's current query rather than s, and is flagged submitted.
        observer.b(SearchViewQueryTextEvent.of(view, view.getQuery(), true));
        return true;
    }
}
