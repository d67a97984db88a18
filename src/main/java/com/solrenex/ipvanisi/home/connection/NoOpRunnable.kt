/*
 * RxJava Action whose run does nothing, used as an empty completion handler.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Action

object NoOpRunnable : Action {
  override fun run() = Unit
}
