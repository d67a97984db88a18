/*
 * Wraps a port number; ConnectionUseCase unwraps it to a plain Int.
 */
package app.vpn.model

data class VpnPort(val port: Int)
