package com.cyvano.vpn.module.openvpn.api.service

/**
 * An OpenVPN state as the app's state code (0 disconnected, 1 connecting, 2 connected, 3 failed)
 * and the string id of its message.
 */
data class TranslatedState(val state: Int, val messageResId: Int)
