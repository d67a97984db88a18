/*
 * Rewrites country names for the given locale synchronously inside call, before the returned
 * observable is subscribed, then emits true; a non-SqlDatabaseImpl argument emits false.
 */
package app.cache.update

import app.database.SqlDatabaseImpl
import app.db.query.PopDao
import rx.Observable
import rx.functions.Func1
import java.util.Locale

class LocaleDatabaseInitializer(private val locale: Locale) : Func1<Any, Observable<Boolean>> {

    override fun call(sqlDatabase: Any): Observable<Boolean> {
        return if (sqlDatabase is SqlDatabaseImpl) {
            PopDao().updateCountryNames(sqlDatabase, locale)
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }

}
