package com.solrenex.ipvanisi.account

/**
 * What this device last did with the VPN session.
 */
interface DeviceInfo {
    var disconnecting: Boolean
}
