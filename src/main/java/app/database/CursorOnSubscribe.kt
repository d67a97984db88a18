package app.database

import app.logging.AppLogger

class CursorOnSubscribe<T>(private val cursorDelegate: CursorDelegate<T>) :
        j.b.b_2<j.n<in T>> {
    /**
     * An empty cursor skips the loop and goes straight to subscriber.b().
     */
    override fun a(subscriber: j.n<in T>) {
        val cursor = cursorDelegate.cursor()
        if (cursor.moveToFirst()) {
            // The loop ends early once subscriber.n() returns true.
            do {
                if (subscriber.n()) break
                // A row that throws is logged and skipped; later rows are still delivered.
                try {
                    subscriber.b(cursorDelegate.current())
                } catch (e: Exception) {
                    AppLogger.debug("catching the random bug where object creation fails:  $e" +
                            ".message)", subscriber.a(e))
                }
            } while (cursor.moveToNext())
        }
        subscriber.b()
    }
}
