/*
 * Combines a server and its pop into a VpnConnectionInfo. The name and IP address come from the
 * server, and the city, country code and country come from the pop.
 */
package app.session

import app.core.server.model.Pop
import app.core.server.model.Server
import app.vpn.model3.VpnConnectionInfo

internal object ServerPopToEntry : rx.functions.Func2<Server, Pop, VpnConnectionInfo> {
    override fun call(server: Server, pop: Pop): VpnConnectionInfo = toEntry(server, pop)

    fun toEntry(server: Server, pop: Pop): VpnConnectionInfo {
        return VpnConnectionInfo(
            server.name,
            server.ipAddress,
            pop.city,
            pop.countryCode,
            pop.country
        )
    }
}
