/*
 * Backs the LocalSettings and AccountManager properties with SharedPreferences entries under
 * vpn:account keys, and every setter writes asynchronously through apply(). getStatus and getType
 * read back the port and protocolId values, so each of those pairs shares one entry. clear()
 * resets the four writable values to an empty string or zero.
 */
package app.storage

import android.content.SharedPreferences
import app.settings.LocalSettings
import com.solrenex.ipvanisi.account.AccountManager

open class AccountPreferences(sharedPreferences: SharedPreferences) : LocalSettings, AccountManager {

    private val prefs = sharedPreferences

    override var serverName: String get() {
        return prefs.getString("vpn:account:account_email", "" )!!
    }
        set(value) { prefs.edit().putString("vpn:account:account_email", value).apply() }

    override var port: Int get() { return prefs.getInt("vpn:account:account_status",0 ) }
        set(value) { prefs.edit().putInt("vpn:account:account_status", value).apply() }

    override var protocolId: Int get() { return prefs.getInt("vpn:account:account_type",0 ) }
        set(value) { prefs.edit().putInt("vpn:account:account_type", value).apply() }

    /**
     * Has no setter here and reads false while the key was never written; clear() leaves this key
     * as it is.
     */
    override val isConnected: Boolean get() {
        return prefs.getBoolean("vpn:account:remember_me",false )
    }

    override var lastConnectedTime: Long get() { return prefs.getLong("vpn:account:subscription_end",0 ) }
        set(value) { prefs.edit().putLong("vpn:account:subscription_end", value).apply() }

    override fun clear() {
        serverName = ""
        port = 0
        protocolId = 0
        lastConnectedTime = 0
    }

    /**
     * The account status the login stored (kept under the port property's key).
     */
    override fun getStatus(): Int = port

    /**
     * The account type the login stored (kept under the protocol id's key).
     */
    override fun getType(): Int = protocolId
}
