/*
 * Completion Action that does nothing, for subscriptions where completion needs no handling.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Action

object NoOpCompletionAction : Action {
  override fun run() {
    // Nothing to do
  }
}
