/*
 * Supplies the address that PingRunner passes to the ping process.
 */
package com.cyvano.vpn.ping

interface PingTarget {
    fun getAddress(): String
}
