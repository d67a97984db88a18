/*
 * Gates connecting to an already chosen server on a login check, as an RxJava flatMap step.
 */
package app.session

import app.settings.factory.LoggedOutException
import app.vpn.connection.ConnectionConfiguration
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnNotification
import vpn.sdk.login.createLoginRequest

internal class ConnectToPopOperation(
    private val service: VpnSdkImpl,
    private val pop: ServerInfo,
    private val notification: VpnNotification,
    private val protocolState: VpnNotification,
    private val config: VpnConnectionConfiguration
) : rx.functions.Func1<Boolean, rx.Observable<ConnectionConfiguration>> {
    override fun call(param: Boolean): rx.Observable<ConnectionConfiguration> = connectIfValid(param)

    /**
     * False fails the stream with LoggedOutException. True emits exactly one configuration, built
     * by createLoginRequest from the stored server, both notifications and the connection
     * settings. The service's SDK config is read at call time rather than at construction.
     */
    fun connectIfValid(param: Boolean): rx.Observable<ConnectionConfiguration> {
        return if (!param) {
            rx.Observable.error(LoggedOutException())
        } else {
            rx.Observable.just(createLoginRequest(pop, notification, protocolState, config, service.getSdkConfig()))
        }
    }
}
