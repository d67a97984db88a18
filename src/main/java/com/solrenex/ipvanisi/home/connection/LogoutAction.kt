/*
 * Completion action for a logout that only writes a debug log line.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Action

internal object LogoutAction : Action {

    override fun run() {
        timber.log.Timber.d("Login out")
    }
}
