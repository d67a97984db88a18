/*
 * Reactive Action whose run does nothing, for callbacks that need no work.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Action

internal object NoOpAction : Action {
    override fun run() {
        // no-op
    }
}
