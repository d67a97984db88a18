/*
 * Declares storage for one chosen app package name and a flag for whether that app was started.
 */
package com.solrenex.ipvanisi.preferences2

interface OpenAfterConnectionStore {
    var selectedAppPackageName: String

    fun clearSelectedApp(): Unit

    fun clear(): Unit

    val hasAppSelected: Boolean

    var hasStartedSelectedApp: Boolean
}
