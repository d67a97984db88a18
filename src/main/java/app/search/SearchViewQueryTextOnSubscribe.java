package app.search;

import androidx.appcompat.widget.SearchView;

import j.h_2;
import j.n;

final class SearchViewQueryTextOnSubscribe implements h_2.a_2<SearchViewQueryTextEvent>
{
    final SearchView view;
    
    SearchViewQueryTextOnSubscribe(final SearchView view) {
        this.view = view;
    }
    
    @Override
    public void a(final n<? super SearchViewQueryTextEvent> subscriber) {
        c.c.c.a.a_2.a();
        final SearchViewQueryTextListener onQueryTextListener = new SearchViewQueryTextListener(this, subscriber);
        this.view.setOnQueryTextListener(onQueryTextListener);
        // Registered before the first emission. The first event carries the current query, not
        // submitted.
        subscriber.a(new SearchViewDisposable(this));
        subscriber.b(SearchViewQueryTextEvent.of(this.view, this.view.getQuery(), false));
    }
}
