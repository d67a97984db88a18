package com.solrenex.ipvanisi.account

/**
 * What the device records about the VPN session; the TV quick connect marks a disconnect it starts.
 */
interface DeviceInfo {
    var disconnecting: Boolean
}
