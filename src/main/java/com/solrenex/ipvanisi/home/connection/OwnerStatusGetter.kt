package com.solrenex.ipvanisi.home.connection

/**
 * Returns the SDK model Protocol from getVpnProtocol, which is a different type from the app
 * settings Protocol.
 */
internal class OwnerStatusGetter(private val owner: SettingsPresenter) : Function0<app.vpn.model3.Protocol> {
    override fun invoke(): app.vpn.model3.Protocol = owner.settingsManager.getVpnProtocol()
}
