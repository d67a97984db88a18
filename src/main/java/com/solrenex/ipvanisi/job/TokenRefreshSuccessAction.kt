/*
 * Debug-logs completion of a token refresh run.
 */
package com.solrenex.ipvanisi.job

import io.reactivex.functions.Action
import timber.log.Timber

object TokenRefreshSuccessAction : Action {
    override fun run() {
        Timber.d("Successfully ran token refresh")
    }
}
