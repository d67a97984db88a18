/*
 * Extension giving any View a click stream; each subscription installs its own listener.
 */
package app.flow

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> = ViewClickObservable(this)
