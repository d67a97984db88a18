/*
 * Completable body that stores the has-changes flag and completes at once. apply() writes to disk
 * asynchronously, so completion only guarantees the in-memory value.
 */
package com.solrenex.ipvanisi.session.storage

import com.solrenex.ipvanisi.session.storage.ChangesRepository.Companion.PREF_HAS_CHANGES
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class ChangesSaver(private val repository: SharedPrefsChangesRepository, private val value: Boolean) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {
        repository.sharedPreferences.edit().putBoolean(PREF_HAS_CHANGES, value).apply()
        it.onComplete()
    }
}
