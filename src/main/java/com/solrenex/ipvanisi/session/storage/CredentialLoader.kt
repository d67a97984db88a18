/*
 * Single source for the stored login credentials. It runs the legacy-file migration first, then
 * reads both encrypted preference values and decrypts them with the app's cipher key. A
 * GeneralSecurityException during decryption is logged and emitted as the error.
 */
package com.solrenex.ipvanisi.session.storage

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.session.storage.CredentialRepository.Companion.PREF_PASSWORD
import com.solrenex.ipvanisi.session.storage.CredentialRepository.Companion.PREF_USERNAME
import com.solrenex.ipvanisi.util.CipherUtil
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.security.GeneralSecurityException

internal class CredentialLoader(private val repository: SharedPrefsCredentialRepository) : SingleOnSubscribe<LoginCredentials> {

    override fun subscribe(it: SingleEmitter<LoginCredentials>) {
        // The migration must run before the reads. It saves the old file's credentials
        // synchronously into these same preferences, so the reads below see them.
        repository.triggerMigration()
        var user = repository.sharedPreferences.getString(PREF_USERNAME, null)
        var pass = repository.sharedPreferences.getString(PREF_PASSWORD, null)
        val key = IpvApplication.getInstance().getAppComponent().cipherKey()
        // Decryption runs only when both keys are present. Otherwise the values are passed on as
        // read, so a fresh install emits credentials with both fields null.
        if (user != null && pass != null) {
            try {
                user = CipherUtil.decrypt(key, user)
                pass = CipherUtil.decrypt(key, pass)
            } catch (e: GeneralSecurityException) {
                timber.log.Timber.e(e)
                it.onError(e)
            }

        }
        it.onSuccess(LoginCredentials(user, pass))
    }
}
