/*
 * Completable body that removes both the username key and the password key in one editor commit
 * and then completes. Removing keys that are absent has no effect, so clearing twice still
 * completes.
 */
package com.solrenex.ipvanisi.session.storage

import com.solrenex.ipvanisi.session.storage.CredentialRepository.Companion.PREF_PASSWORD
import com.solrenex.ipvanisi.session.storage.CredentialRepository.Companion.PREF_USERNAME
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class CredentialClearer(private val repository: SharedPrefsCredentialRepository) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {

        with(repository.sharedPreferences.edit()) {
            remove(PREF_USERNAME)
            remove(PREF_PASSWORD)
            apply()
        }
        it.onComplete()
    }
}
