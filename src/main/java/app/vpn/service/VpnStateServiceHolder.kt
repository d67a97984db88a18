/*
 * Lets a service connection pass the bound VpnStateService, or null, to its owner.
 */
package app.vpn.service

import org.strongswan.android.logic.VpnStateService

interface VpnStateServiceHolder {
    fun setVpnStateService(vpnStateService: VpnStateService?)
}
