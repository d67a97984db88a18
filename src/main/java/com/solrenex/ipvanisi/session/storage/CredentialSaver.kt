/*
 * Completable body that encrypts the username and password with the app's cipher key and writes
 * both in one preference edit, then completes. A GeneralSecurityException from encryption is
 * logged and emitted as the error, and nothing is written.
 */
package com.solrenex.ipvanisi.session.storage

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.session.storage.CredentialRepository.Companion.PREF_PASSWORD
import com.solrenex.ipvanisi.session.storage.CredentialRepository.Companion.PREF_USERNAME
import com.solrenex.ipvanisi.util.CipherUtil
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.security.GeneralSecurityException

internal class CredentialSaver(private val repository: SharedPrefsCredentialRepository, private val credentials: LoginCredentials) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {

        try {
            val key: String = IpvApplication.getInstance().getAppComponent().cipherKey()
            // A null field stays null and is not encrypted. putString with null removes the key,
            // so saving credentials without a password deletes any stored password.
            val username: String? = credentials.username?.let {
                CipherUtil.encrypt(key, it)
            }
            val password: String? = credentials.password?.let {
                CipherUtil.encrypt(key, it)
            }

            repository.sharedPreferences.edit().putString(PREF_USERNAME, username)
                    .putString(PREF_PASSWORD, password)
                    .apply()
            it.onComplete()
        } catch (e: GeneralSecurityException) {
            timber.log.Timber.e(e)
            it.onError(e)
        }
    }

}
