/*
 * Reads the auto-reconnect setting from the owner's settings manager on each invocation.
 */
package com.solrenex.ipvanisi.home.connection

internal class OwnerAutoReconnectGetter(private val owner: SettingsPresenter) : Function0<Boolean> {
    override fun invoke(): Boolean = owner.settingsManager.isAutoReconnectEnabled()
}
