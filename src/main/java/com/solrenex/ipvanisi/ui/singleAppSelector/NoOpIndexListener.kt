/*
 * Default click callback, which discards the index it receives.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

object NoOpIndexListener {
    fun ignoreIndex(index: Int) { }
}
