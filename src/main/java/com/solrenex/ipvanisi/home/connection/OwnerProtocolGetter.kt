/*
 * Returns the app settings Protocol from the owner's settings manager, read fresh on every call.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.settings.Protocol

internal class OwnerProtocolGetter(private val owner: SettingsPresenter) : Function0<Protocol> {
    override fun invoke(): Protocol = owner.settingsManager.protocol
}
