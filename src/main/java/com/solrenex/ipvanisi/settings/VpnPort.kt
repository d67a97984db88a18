package com.solrenex.ipvanisi.settings

/**
 * The port setting is the SDK's port value: a data class, two ports with the same number are equal.
 */
typealias VpnPort = app.vpn.model.VpnPort
