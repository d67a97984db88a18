package app.database

import android.database.Cursor
import app.logging.AppLogger

class QueryObservable<T>(
		private val dao: Dao<T>, private val sqLiteDatabase: Database2, private val query: String, private val args:
		Array<String>) : j.b.n<j.h_2<T>> {
	override fun call(): j.h_2<T> {
		AppLogger.debug(query)
		// The query text is logged before it runs; the cursor goes to both mapping steps.
		return j.h_2.c(
				sqLiteDatabase.query(query, args))
				.c(j.b.o<Cursor, j.h_2<T>> { cursor -> dao.map(cursor).b(CursorMapFunc(cursor)) })
	}
}
