package com.solrenex.ipvanisi.account

/**
 * Stores and retrieves the current session
 */
interface SessionStore {

    /**
     * Session Token
     */
    fun getSessionToken(): String

    /**
     * Clears the currently stored session tokens
     */
    fun clear()
}
