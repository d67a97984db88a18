/*
 * Emits each PopJoin of the given list in order, then completes; an empty list completes without
 * emitting.
 */
package app.session

import app.server.value.PopJoin

internal object JustPopList : rx.functions.Func1<List<PopJoin>?, rx.Observable<PopJoin>> {
    override fun call(list: List<PopJoin>?): rx.Observable<PopJoin> = wrapList(list)

    fun wrapList(list: List<PopJoin>?): rx.Observable<PopJoin> = rx.Observable.from(list)
}
