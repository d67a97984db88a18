package com.solrenex.ipvanisi.account

/**
 * The account's status and type codes as the last login stored them (see LicenseType).
 */
interface AccountManager {
    fun getStatus(): Int

    fun getType(): Int
}
