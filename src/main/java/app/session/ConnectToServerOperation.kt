/*
 * Gates load-balanced server selection on a login check. False becomes a LoggedOutException error,
 * and true asks the load balancer for the best server matching the stored PopInfo's country code
 * and city.
 */
package app.session

import app.settings.factory.LoggedOutException
import app.server.value.ServerJoin
import app.vpn.model3.PopInfo

internal class ConnectToServerOperation(private val service: VpnSdkImpl, private val server: PopInfo) : rx.functions.Func1<Boolean, rx.Observable<ServerJoin>> {
    override fun call(param: Boolean): rx.Observable<ServerJoin> = connectIfValid(param)

    fun connectIfValid(param: Boolean): rx.Observable<ServerJoin> {
        return if (!param) {
            rx.Observable.error(LoggedOutException())
        } else {
            service.getLoadBalance().selectBestServer(server.countryCode, server.city)
        }
    }
}
