package app.search;

import j.a.b_2;

class SearchViewDisposable extends b_2 {
    final SearchViewQueryTextOnSubscribe observable;

    SearchViewDisposable(final SearchViewQueryTextOnSubscribe observable) {
        this.observable = observable;
    }

    @Override
    protected void b() {
        // Clears whatever query listener the view holds now, even one set after this subscription.
        this.observable.view.setOnQueryTextListener(null);
    }
}
