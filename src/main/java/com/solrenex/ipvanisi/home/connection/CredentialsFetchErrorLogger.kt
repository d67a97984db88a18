package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer

internal object CredentialsFetchErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Logs the failure and swallows it; nothing is rethrown to the caller.
        k.a.b.b(e, "Error getting credentials.")
    }
}
