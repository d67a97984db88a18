/*
 * Combines a status code and a string resource id into a ConnectionState. The message is resolved
 * through the service context, and the state gets empty traffic statistics as its usage.
 */
package app.session

import app.vpn.model3.ConnectionState
import app.vpn.model3.VpnDataUsage
import app.vpn.traffic.EmptyTrafficStats

internal class ConnectionStateFactory(private val service: VpnSdkImpl) : rx.functions.Func2<Int, Int, ConnectionState> {
    override fun call(status: Int, message: Int): ConnectionState = createState(status, message)

    fun createState(status: Int, message: Int): ConnectionState {
        val msg = service.getContext().getString(message)
        val usage = VpnDataUsage(EmptyTrafficStats())
        return ConnectionState(status, msg, usage)
    }
}
