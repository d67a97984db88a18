/*
 * Turns a login check into a server choice for one country. A false flag becomes a
 * LoggedOutException error, and a true flag asks the load balancer for the best server with no
 * city constraint.
 */
package app.session

import app.server.value.ServerJoin
import app.settings.factory.LoggedOutException

internal class ConnectToCountryOperation(private val service: VpnSdkImpl, private val countryCode: String) : rx.functions.Func1<Boolean, rx.Observable<ServerJoin>> {
    override fun call(param: Boolean): rx.Observable<ServerJoin> = connectIfValid(param)

    fun connectIfValid(param: Boolean): rx.Observable<ServerJoin> {
        return if (!param) {
            rx.Observable.error(LoggedOutException())
        } else {
            service.getLoadBalance().selectBestServer(countryCode, null)
        }
    }
}
