package com.cyvano.vpn.ping

/**
 * Marker interface.
 */
interface PingMarker
