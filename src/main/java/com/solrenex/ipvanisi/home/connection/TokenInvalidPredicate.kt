/*
 * Passes only when the access token is reported invalid, by negating the flag.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Predicate

object TokenInvalidPredicate : Predicate<Boolean> {
    override fun test(isAccessTokenValid: Boolean): Boolean {
        return !isAccessTokenValid
    }
}
