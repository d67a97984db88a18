/*
 * Holds one query-text snapshot from a SearchView, with a flag that tells a submit from a plain
 * change. Equality needs the same view instance, equal text and the same flag, and hashCode mixes
 * those same three values.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import app.view.ViewEvent;

public final class SearchViewQueryTextEvent extends ViewEvent<SearchView>
{
    private final CharSequence queryText;
    private final boolean submitted;
    
    private SearchViewQueryTextEvent(final SearchView searchView, final CharSequence queryText, final boolean submitted) {
        super(searchView);
        this.queryText = queryText;
        this.submitted = submitted;
    }
    
    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static SearchViewQueryTextEvent of(final SearchView searchView, final CharSequence queryText, final boolean submitted) {
        return new SearchViewQueryTextEvent(searchView, queryText, submitted);
    }
    
    public CharSequence queryText() {
        return this.queryText;
    }
    
    @Override
    public boolean equals(final Object o) {
        final boolean result = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchViewQueryTextEvent)) {
            return false;
        }
        final SearchViewQueryTextEvent searchViewQueryTextEvent = (SearchViewQueryTextEvent)o;
        // queryText must be non-null here and in hashCode, or they throw NullPointerException.
        return searchViewQueryTextEvent.view() == this.view() && searchViewQueryTextEvent.queryText.equals(this.queryText) && searchViewQueryTextEvent.submitted == this.submitted && result;
    }
    
    @Override
    public int hashCode() {
        // Example: view hash 1, text "a" (hash 97) and submitted true give (630*37+97)*37+1 =
        // 866060.
        return ((629 + this.view().hashCode()) * 37 + this.queryText.hashCode()) * 37 + (this.submitted ? 1 : 0);
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SearchViewQueryTextEvent{view=");
        sb.append(this.view());
        sb.append(", queryText=");
        sb.append(this.queryText);
        sb.append(", submitted=");
        sb.append(this.submitted);
        sb.append("}");
        return sb.toString();
    }
}
