package app.session

import app.server.value.ServerJoin
import app.settings.factory.LoggedOutException

/**
 * Passes only the country code and a null city; false yields LoggedOutException.
 */
internal class ConnectToCountryOperation(private val service: VpnSdkImpl, private val countryCode: String) : j.b.o<Boolean, j.h_2<ServerJoin>> {
    override fun a(param: Boolean): j.h_2<ServerJoin> = connectIfValid(param)

    fun connectIfValid(param: Boolean): j.h_2<ServerJoin> {
        return if (!param) {
            j.h_2.b(LoggedOutException())
        } else {
            service.getLoadBalance().findServer(countryCode, null)
        }
    }
}
