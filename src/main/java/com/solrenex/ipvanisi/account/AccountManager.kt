package com.solrenex.ipvanisi.account

import android.content.SharedPreferences
import app.storage.AccountPreferences

/**
 * The account's status and type codes as the last login stored them (the SDK's account store in
 * these preferences). CrashReporter turns them into names with AccountInfo.
 */
class AccountManager(sharedPreferences: SharedPreferences) {

    private val accountStore = AccountPreferences(sharedPreferences)

    /**
     * AccountPreferences keeps the status under its port property.
     */
    fun getStatus(): Int = accountStore.port

    /**
     * AccountPreferences keeps the type under its protocolId property.
     */
    fun getType(): Int = accountStore.protocolId
}
