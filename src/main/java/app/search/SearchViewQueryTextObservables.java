/*
 * Creates an Observable of query-text events for a SearchView; a null view fails at once with the
 * message "view == null".
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

public final class SearchViewQueryTextObservables {
    public static Observable<SearchViewQueryTextEvent> queryTextChanges(final SearchView searchView) {
        Preconditions.checkNotNull(searchView, "view == null");
        return Observable.create(new SearchViewQueryTextOnSubscribe(searchView));
    }
}
