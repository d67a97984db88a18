/*
 * Persists tokens, epoch values and credentials in SharedPreferences, and passes the four username
 * and password fields through Encrypter with Base64 before storing them. Construction registers
 * one migration and immediately runs the VersionedStorage version check. A store with no saved
 * version gets onFirstRun() and is marked as version 1, while a store saved at version 0 runs the
 * null-credential cleanup first.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.settings.AccountStore
import com.gartevex.nativencrkeyption.Encrypter

class AuthPreferences(sharedPreferences: SharedPreferences) : VersionedStorage("auth:store_version", sharedPreferences), AccountStore {

    /**
     * Must stay declared above the init block, so it is already assigned when runMigrations calls
     * onFirstRun or the migration, which both read it.
     */
    private val prefs = sharedPreferences

    init {
        // Must be added before runMigrations, because the saved version equals the count of
        // registered migrations. A fresh store saves 1 and never runs this migration, while a
        // store saved at 0 runs index 0 and then saves 1.
        addMigration(NullCredentialsMigration(prefs, this))
        runMigrations()
    }

    override var refreshToken: String
        get() { return prefs.getString("vpn:auth:refresh_token", "")!! }
        set(value) { putValue("vpn:auth:refresh_token", value) }

    override var accessToken: String?
        get() { return prefs.getString("vpn:auth:access_token", null )}
        set(value) {
            // A null token removes the key with a synchronous commit, so the getter then returns
            // null rather than an empty string.
            if(value != null) putValue("vpn:auth:access_token", value)
            else removeKey("vpn:auth:access_token")
        }

    override var epochTime: Long
        get() { return prefs.getLong("vpn:auth:end_epoch", 0 ) }
        set(value) { putValue("vpn:auth:end_epoch", value) }

    override var accountUpdatedAt: Long
        get() { return prefs.getLong("vpn:auth:account_updated_at", 0 ) }
        set(value) { putValue("vpn:auth:account_updated_at", value) }

    override var loginUsername: String?
        get() {
            val value = prefs.getString("vpn:auth:username", null )
            // A missing key returns null without calling Encrypter.
            if(value != null) return Encrypter.decryptBase64Encoded(value)
            return null
        }
        set(value) {
            if(value != null) putValue("vpn:auth:username", Encrypter.encryptAndBase64Encode(value))
            else removeKey("vpn:auth:username")
        }

    override var loginPassword: String?
        get() {
            val value = prefs.getString("vpn:auth:password", null )
            if(value != null) return Encrypter.decryptBase64Encoded(value)
            return null
        }
        set(value) {
            if(value != null) putValue("vpn:auth:password", Encrypter.encryptAndBase64Encode(value))
            else removeKey("vpn:auth:password")
        }

    /**
     * Same encrypted storage as the login fields.
     */
    override var userName: String?
        get() {
            val value =  prefs.getString("vpn:auth:user_name", null )
            if(value != null) return Encrypter.decryptBase64Encoded(value)
            return null
        }
        set(value) {
            if(value != null) putValue("vpn:auth:user_name", Encrypter.encryptAndBase64Encode(value))
            else removeKey("vpn:auth:user_name")
        }

    override var userPassword: String?
        get() {
            val value =  prefs.getString("vpn:auth:user_password", null )
            if(value != null) return Encrypter.decryptBase64Encoded(value)
            return null
        }
        set(value) {
            if(value != null) putValue("vpn:auth:user_password", Encrypter.encryptAndBase64Encode(value))
            else removeKey("vpn:auth:user_password")
        }

    override var userId: Long
        get() { return prefs.getLong("vpn:auth:access_expire_epoch", 0 ) }
        set(value) { putValue("vpn:auth:access_expire_epoch", value) }

    /**
     * runMigrations calls this when no version is stored. It re-encodes any username and password
     * already present through Encrypter so the getters can decrypt them, and it commits
     * synchronously before saveVersion runs.
     */
    override fun onFirstRun() {
        val editor = prefs.edit()
        prefs.getString("vpn:auth:password", null)?.let {
            editor.putString("vpn:auth:password", Encrypter.encryptAndBase64Encode(it))
        }
        prefs.getString("vpn:auth:username", null)?.let {
            editor.putString("vpn:auth:username", Encrypter.encryptAndBase64Encode(it))
        }
        editor.commit()
    }

    class NullCredentialsMigration(private val prefs: SharedPreferences, private val authInfo: AuthPreferences) : VersionedStorage.StoreMigration {
        override fun migrate() {
            val editor = prefs.edit()
            // A raw stored value equal to the text "null" is cleared by setting the property to
            // null, which deletes the key through removeKey.
            if(prefs.getString("vpn:auth:user_name", null) == "null") {
                authInfo.userName = null
            }
            if(prefs.getString("vpn:auth:user_password", null) == "null") {
                authInfo.userPassword = null
            }
        }
    }

    private fun removeKey(key: String){
        prefs.edit().remove(key).commit()
    }

    private fun putValue(key: String, value: Any?) {
        // androidx edit {} applies without blocking, unlike removeKey's commit. A null value goes
        // to putString, which SharedPreferences treats as removing the key.
        prefs.edit {
            when(value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                null -> putString(key, null)
                // Only Long and String values are stored here
                else -> throw NotImplementedError()
            }
        }
    }
}
