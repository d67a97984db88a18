/*
 * Credential store backed by SharedPreferences. Each of its three operations wraps a helper that
 * does its work on subscription. It also migrates credentials from a legacy JSON file, and
 * CredentialLoader triggers that migration before every read.
 */
package com.solrenex.ipvanisi.session.storage

import android.content.SharedPreferences
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import io.reactivex.Completable
import io.reactivex.Single
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class SharedPrefsCredentialRepository(internal val sharedPreferences: SharedPreferences, private val oldFilePath: String) : CredentialRepository {

    internal fun triggerMigration() {
        migrateOldCredentials()
    }

    private fun migrateOldCredentials() {
        try {
            val file = File(oldFilePath)
            if (file.exists()) {
                val stream = FileInputStream(file)
                val bufferedInputStream = BufferedInputStream(stream)
                // The file is parsed as JSON into LoginCredentials. An IOException here is logged
                // and the file is not deleted, so the next read tries the migration again.
                val oldCredentials = LoganSquare.parse(bufferedInputStream, LoginCredentials::class.java)
                stream.close()
                bufferedInputStream.close()
                // Subscribing runs CredentialSaver synchronously, so the old values are encrypted
                // into preferences before the file is deleted and before CredentialLoader reads
                // them.
                login(oldCredentials).subscribe()
                if (file.delete()) {
                    timber.log.Timber.i("Old credentials file was deleted")
                }
            }
        } catch (e: FileNotFoundException) {
            timber.log.Timber.e(e)
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        }

    }

    override fun getCredentials(): Single<LoginCredentials> {
        return Single.create(CredentialLoader(this))
    }

    override fun clear(): Completable {
        return Completable.create(CredentialClearer(this))
    }

    override fun login(credentials: LoginCredentials): Completable {
        return Completable.create(CredentialSaver(this, credentials))
    }
}
