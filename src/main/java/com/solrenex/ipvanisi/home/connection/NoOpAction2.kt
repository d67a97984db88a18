/*
 * Callback with no arguments that does nothing when invoked.
 */
package com.solrenex.ipvanisi.home.connection

object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
