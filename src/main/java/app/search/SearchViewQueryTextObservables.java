package app.search;

import androidx.appcompat.widget.SearchView;

import j.h_2;

public final class SearchViewQueryTextObservables {
    /**
     * Emits the current query once on subscribe, then every change and submit. view must be
     * non-null.
     */
    public static h_2<SearchViewQueryTextEvent> queryTextChanges(final SearchView searchView) {
        c.c.c.a.a_2.a(searchView, "view == null");
        return h_2.a(new SearchViewQueryTextOnSubscribe(searchView));
    }
}
