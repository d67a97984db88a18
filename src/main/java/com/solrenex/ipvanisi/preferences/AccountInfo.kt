/*
 * Reads an account's status, expiry, type and name as strings, and names type or status indexes.
 */
package com.solrenex.ipvanisi.preferences

interface AccountInfo {

    fun getStatus(): String

    fun getExpiryDate(): String

    fun getType(): String

    fun isExpired(): Boolean

    fun getAccountName(): String

    fun getTypeName(typeIndex: Int): String

    fun getStatusName(statusIndex: Int): String
}
