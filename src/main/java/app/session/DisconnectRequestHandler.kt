/*
 * Passes each connection configuration to the service's VPN router connect call and returns the
 * resulting Boolean observable, as an RxJava flatMap step.
 */
package app.session

import app.vpn.connection.ConnectionConfiguration

internal class DisconnectRequestHandler(private val service: VpnSdkImpl) : rx.functions.Func1<ConnectionConfiguration, rx.Observable<Boolean>> {
    override fun call(config: ConnectionConfiguration): rx.Observable<Boolean> = handleRequest(config)

    fun handleRequest(config: ConnectionConfiguration): rx.Observable<Boolean> {
        return service.vpnRouter.connect(config)
    }
}
