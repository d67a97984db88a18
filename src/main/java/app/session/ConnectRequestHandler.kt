package app.session

import app.vpn.connection.ConnectionConfiguration

/**
 * Forwards the configuration unchanged to the router's connect call.
 */
internal class ConnectRequestHandler(private val service: VpnSdkImpl) : j.b.o<ConnectionConfiguration, j.h_2<Boolean>> {
    override fun a(config: ConnectionConfiguration): j.h_2<Boolean> = handleRequest(config)

    fun handleRequest(config: ConnectionConfiguration): j.h_2<Boolean> {
        return service.vpnRouter.connect(config)
    }
}
