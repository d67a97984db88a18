/*
 * Provides an Rx Action that does nothing, used as the completion callback when switching servers.
 */
package com.solrenex.ipvanisi.vpn

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() {

    }
}
