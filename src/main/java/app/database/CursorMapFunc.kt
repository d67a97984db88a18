package app.database

import android.database.Cursor
import rx.functions.Action0

/**
 * Closes the query's cursor once its rows have all been read.
 */
class CursorMapFunc(private val cursor: Cursor) : Action0 {
    override fun call() {
        cursor.close()
    }
}
