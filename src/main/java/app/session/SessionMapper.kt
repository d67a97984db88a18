package app.session

import app.vpn.model3.VpnConnectionInfo
import j.b.o
import j.h_2

/**
 * Null or any code other than 2 yields a single empty VpnConnectionInfo instead of the two
 * combined router streams.
 */
internal class SessionMapper internal constructor(private val source: VpnSdkImpl) :
    o<Int?, h_2<VpnConnectionInfo>> {
    // Return the current session info when the state code is 2, else an empty one.
    override fun a(currentStateCode: Int?): h_2<VpnConnectionInfo> =
        if (currentStateCode == 2) {
            h_2.a(
                source.vpnRouter.observeConnection(),
                source.vpnRouter.observeConnectionDetails(),
                ToVpnEntry
            )
        } else {
            h_2.c(VpnConnectionInfo())
        }
}
