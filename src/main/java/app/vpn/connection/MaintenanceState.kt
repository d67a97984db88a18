/*
 * Pairs a MaintenanceStatus with a Server as a value: equals compares both, and hashCode combines
 * them as 31 times the status hash plus the server hash, so equal states hash alike.
 */
package app.vpn.connection

import app.vpn.model.MaintenanceStatus
import app.core.server.model.Server

/**
 * Maintenance status together with the server it applies to
 */
class MaintenanceState(
    private val status: MaintenanceStatus,
    private val connectedServer: Server) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaintenanceState) return false
        return (status == other.status && connectedServer == other.connectedServer)
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + connectedServer.hashCode()
        return result
    }

    override fun toString(): String {
        return "VpnMaintenance(status=$status, connectedServer=$connectedServer)"
    }
}
