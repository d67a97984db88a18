/*
 * Single source that reads the has-changes flag from the repository's shared preferences when
 * subscribed. It emits false when the key has never been written.
 */
package com.solrenex.ipvanisi.session.storage

import com.solrenex.ipvanisi.session.storage.ChangesRepository.Companion.PREF_HAS_CHANGES
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class ChangesLoader(private val repository: SharedPrefsChangesRepository) : SingleOnSubscribe<Boolean> {

    override fun subscribe(it: SingleEmitter<Boolean>) {
        it.onSuccess(repository.sharedPreferences.getBoolean(PREF_HAS_CHANGES, false))
    }
}
