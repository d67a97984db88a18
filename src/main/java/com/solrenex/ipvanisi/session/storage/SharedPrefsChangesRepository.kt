/*
 * ChangesRepository backed by SharedPreferences. Each call only wraps a loader or saver in an Rx
 * source, so the read or write happens on subscription.
 */
package com.solrenex.ipvanisi.session.storage

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

class SharedPrefsChangesRepository(internal val sharedPreferences: SharedPreferences) : ChangesRepository {

    override fun loadHasChanges(): Single<Boolean> {
        return Single.create(ChangesLoader(this))
    }

    override fun saveHasChanges(hasChanges: Boolean): Completable {
        return Completable.create(ChangesSaver(this, hasChanges))
    }
}
