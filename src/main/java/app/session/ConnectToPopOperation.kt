package app.session

import app.settings.factory.LoggedOutException
import app.vpn.connection.ConnectionConfiguration
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnConnectionConfiguration
import app.vpn.model3.VpnNotification
import app.vpn.sdk.login.createLoginRequest

/**
 * Maps the login check to a connection request for this pop; false yields LoggedOutException.
 */
internal class ConnectToPopOperation(
    private val service: VpnSdkImpl,
    private val pop: ServerInfo,
    private val notification: VpnNotification,
    private val protocolState: VpnNotification,
    private val config: VpnConnectionConfiguration
) : j.b.o<Boolean, j.h_2<ConnectionConfiguration>> {
    override fun a(param: Boolean): j.h_2<ConnectionConfiguration> = connectIfValid(param)

    fun connectIfValid(param: Boolean): j.h_2<ConnectionConfiguration> {
        return if (!param) {
            j.h_2.b(LoggedOutException())
        } else {
            // The request is built from the SDK config at call time, not at construction.
            j.h_2.c(createLoginRequest(pop, notification, protocolState, config, service.getSdkConfig()))
        }
    }
}
