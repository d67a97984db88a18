/*
 * Logs success once the server list chain completes, including after a retry.
 */
package com.solrenex.ipvanisi.job

import io.reactivex.functions.Action
import timber.log.Timber

object ServerListSuccessAction : Action {
    override fun run() {
        Timber.i("Servers job ran successfully")
    }
}
