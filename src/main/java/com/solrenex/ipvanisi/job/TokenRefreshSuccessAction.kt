package com.solrenex.ipvanisi.job

import io.reactivex.functions.Action
import k.a.b_2

/**
 * A singleton used by doOnComplete for both the valid-token and refreshed-token paths.
 */
object TokenRefreshSuccessAction : Action {
    override fun run() {
        b_2.a("Successfully ran token refresh")
    }
}
