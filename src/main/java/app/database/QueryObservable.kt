/*
 * Runs a raw query and exposes its cursor as an observable of models via the dao, running
 * CursorMapFunc on the cursor after that stream terminates.
 */
package app.database

import android.database.Cursor
import app.logging.AppLogger
import rx.Observable
import rx.functions.Func0
import rx.functions.Func1

class QueryObservable<T>(
		private val dao: Dao<T>, private val sqLiteDatabase: Database2, private val query: String, private val args:
		Array<String>) : Func0<Observable<T>> {
	override fun call(): Observable<T> {
		AppLogger.debug(query)
		// The query runs inside call() itself, not on subscription, because Observable.just
		// receives an already computed cursor.
		return Observable.just(
				sqLiteDatabase.query(query, args))
				.flatMap(Func1<Cursor, Observable<T>> { cursor -> dao.map(cursor).doAfterTerminate(CursorMapFunc(cursor)) })
	}
}
