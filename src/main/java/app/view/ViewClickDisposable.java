package app.view;

import j.a.b_2;

class ViewClickDisposable extends b_2 {
    final ViewClickOnSubscribe observable;

    ViewClickDisposable(final ViewClickOnSubscribe observable) {
        this.observable = observable;
    }

    @Override
    protected void b() {
        // Clears the view's current click listener, whichever one that is.
        observable.view.setOnClickListener(null);
    }
}
