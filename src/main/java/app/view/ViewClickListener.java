package app.view;

import android.view.View;

import rx.Subscriber;

class ViewClickListener implements View.OnClickListener {
    final ViewClickOnSubscribe observable;
    final Subscriber observer;

    ViewClickListener(final ViewClickOnSubscribe viewClickOnSubscribe, final Subscriber observer) {
        this.observable = viewClickOnSubscribe;
        this.observer = observer;
    }

    @Override
    public void onClick(final View view) {
        // Clicks are dropped while isUnsubscribed() is true. Any other click emits null, since the stream
        // carries Void.
        if (this.observer.isUnsubscribed()) {
            return;
        }
        this.observer.onNext(null);
    }
}
