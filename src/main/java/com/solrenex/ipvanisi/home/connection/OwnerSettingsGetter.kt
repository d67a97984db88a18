/*
 * Returns the VPN port from the owner's settings manager, read fresh on every call.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.settings.VpnPort

internal class OwnerSettingsGetter(private val owner: SettingsPresenter) : Function0<VpnPort> {
    override fun invoke(): VpnPort = owner.settingsManager.getVpnPort()
}
