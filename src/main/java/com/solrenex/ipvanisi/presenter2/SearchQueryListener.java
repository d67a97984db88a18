package com.solrenex.ipvanisi.presenter2;

import androidx.appcompat.widget.SearchView;

import j.n;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final BaseSearchPresenter.SearchQueryObservable owner;
    final n emitter;

    SearchQueryListener(BaseSearchPresenter.SearchQueryObservable owner, n emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Every text change, including clearing to an empty string, goes to emitter; submits are not
     * forwarded. Returning false leaves the SearchView its default handling.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        emitter.b(s);
        return false;
    }
}
