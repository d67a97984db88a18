/*
 * Reconnects to the country and city held in VpnSettings, taking its dependencies by field
 * injection from the application component when constructed.
 */
package com.solrenex.ipvanisi.vpn

import com.solrenex.ipvanisi.IpvApplication
import javax.inject.Inject

class VpnServerSwitcher {

    @Inject
    lateinit var vpnSettings: VpnSettings

    @Inject
    lateinit var vpnConnectionHelper: VpnConnectionHelper

    init {
        IpvApplication.appComponent.inject(this)
    }

    fun switchToServer() {
        val countryCode = vpnSettings.userSelectedCountryCode

        // Throws if neither a user city nor a geo city is stored.
        val city = vpnSettings.userSelectedCity!!

        // Completion is ignored and errors are only logged.
        vpnConnectionHelper.connectByCountryCodeAndCity(countryCode, city)
            .subscribe(NoOpAction, SwitchErrorLogger)
    }
}
