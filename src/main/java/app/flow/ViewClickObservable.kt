/*
 * Turns taps on one View into an Observable that emits Unit for each click. On subscribe, after
 * the main-thread check, one object serves as both the observer's disposable and the view's click
 * listener, and disposing it clears the listener.
 */
package app.flow

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import ui.rx.threading.checkMainThread

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // On any other thread, checkMainThread has already subscribed the observer and sent it an
        // error, so nothing more is done.
        if (!checkMainThread(observer)) return

        val listener = ClickDisposable(view, observer)
        // onSubscribe runs before the listener is set, so the observer holds its disposable before
        // any click can reach it.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class ClickDisposable(
            private val view: View,
            private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // MainThreadDisposable may mark itself disposed before onDispose has run, so a late
            // click is dropped here.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
