package app.database

import app.logging.AppLogger
import rx.Subscriber
import rx.functions.Action1

class CursorOnSubscribe<T>(private val cursorDelegate: CursorDelegate<T>) :
        Action1<Subscriber<in T>> {
    /**
     * An empty cursor skips the loop and goes straight to subscriber.onCompleted().
     */
    override fun call(subscriber: Subscriber<in T>) {
        val cursor = cursorDelegate.cursor()
        if (cursor.moveToFirst()) {
            // The loop ends early once the subscriber has unsubscribed.
            do {
                if (subscriber.isUnsubscribed) break
                // A row that throws is logged and skipped; later rows are still delivered.
                try {
                    subscriber.onNext(cursorDelegate.toModel())
                } catch (e: Exception) {
                    AppLogger.debug("catching the random bug where object creation fails:  $e" +
                            ".message)", e)
                }
            } while (cursor.moveToNext())
        }
        subscriber.onCompleted()
    }
}
