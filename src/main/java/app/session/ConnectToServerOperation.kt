package app.session

import app.settings.factory.LoggedOutException
import app.server.value.ServerJoin
import app.vpn.model3.PopInfo

/**
 * When logged in, load-balances within the entry's country and city; otherwise LoggedOutException.
 */
internal class ConnectToServerOperation(private val service: VpnSdkImpl, private val server: PopInfo) : j.b.o<Boolean, j.h_2<ServerJoin>> {
    override fun a(param: Boolean): j.h_2<ServerJoin> = connectIfValid(param)

    fun connectIfValid(param: Boolean): j.h_2<ServerJoin> {
        return if (!param) {
            j.h_2.b(LoggedOutException())
        } else {
            service.getLoadBalance().findServer(server.getCountryCode(), server.getCity())
        }
    }
}
