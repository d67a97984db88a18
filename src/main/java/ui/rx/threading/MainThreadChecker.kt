package ui.rx.threading

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * Returns true when called on the main thread. Otherwise subscribes the observer with an empty
 * disposable, signals an IllegalStateException to it and returns false.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    // Compares loopers by identity; a thread with no looper gets null here and also fails the
    // check.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The Rx observer contract requires onSubscribe before onError, hence the empty
        // disposable.
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        return false
    }

    return true
}
