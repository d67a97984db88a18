package app.view;

import android.view.View;

import j.h_2;
import j.n;

final class ViewClickOnSubscribe implements h_2.a_2<Void>
{
    final View view;
    
    ViewClickOnSubscribe(final View view) {
        this.view = view;
    }
    
    @Override
    public void a(final n<? super Void> subscriber) {
        c.c.c.a.a_2.a();
        final ViewClickListener viewClickListener = new ViewClickListener(this, subscriber);
        // Replaces any existing click listener, so a second subscription takes the view away from
        // the first.
        this.view.setOnClickListener(viewClickListener);
        subscriber.a(new ViewClickDisposable(this));
    }
}
