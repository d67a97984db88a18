/*
 * Forwards every SearchView text change to an Rx subscriber as the next query and leaves
 * submission to the SearchView.
 */
package com.solrenex.ipvanisi.presenter2;

import androidx.appcompat.widget.SearchView;

import rx.Subscriber;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final BaseSearchPresenter.SearchQueryObservable owner;
    final Subscriber emitter;

    SearchQueryListener(BaseSearchPresenter.SearchQueryObservable owner, Subscriber emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; queries come only
        // from text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // No completion is ever sent, so the stream lasts until it is unsubscribed.
        emitter.onNext(s);
        return false;
    }
}
