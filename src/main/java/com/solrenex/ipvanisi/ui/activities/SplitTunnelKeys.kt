/*
 * Bundle key for the saved app list, prefixed with the activity's canonical class name.
 */
package com.solrenex.ipvanisi.ui.activities

val allAppsKey = "${SplitTunnelActivity::class.java.canonicalName}ALL_APPS_KEY"
