package app.view;

import android.view.View;

import j.n;

class ViewClickListener implements View.OnClickListener {
    final ViewClickOnSubscribe observable;
    final n observer;

    ViewClickListener(final ViewClickOnSubscribe viewClickOnSubscribe, final n observer) {
        this.observable = viewClickOnSubscribe;
        this.observer = observer;
    }

    @Override
    public void onClick(final View view) {
        // Clicks are dropped while n() is true. Any other click emits null, since the stream
        // carries Void.
        if (this.observer.n()) {
            return;
        }
        this.observer.b(null);
    }
}
