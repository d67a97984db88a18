package com.solrenex.ipvanisi.settings

import android.content.SharedPreferences
import app.storage.VersionedStorage
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.session.storage.LoginStateStorage
import com.solrenex.ipvanisi.vpn.VpnSettings

/**
 * Moves the stored settings to the current version. Its version is kept under
 * "settings:store_version"; runMigrations (run once at each start) applies the migrations the
 * store has not had yet.
 */
class VersionMigrator(
        preferences: SharedPreferences,
        vpnSettings: VpnSettings,
        private val loginInteractor: LoginInteractor
) : VersionedStorage("settings:store_version", preferences) {

    /**
     * In version order: each one moves the store one version up.
     */
    private val settingsMigrations = listOf<StoreMigration>(
            StartupCountryMigration(SharedPrefsVpnController(preferences), vpnSettings)
    )

    init {
        settingsMigrations.forEach { addMigration(it) }
    }

    /**
     * Applies the migrations the stored settings have not had yet.
     */
    fun migrate() = runMigrations()

    /**
     * The store has no settings version yet. A fresh install has no settings to move; an install
     * upgraded from a version that kept none has a stored login, and gets every migration.
     */
    override fun onFirstRun() {
        if (loginInteractor.getLoginState() == LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN) {
            settingsMigrations.forEach { it.migrate() }
        }
    }

    /**
     * Version 0 to 1: startup mode 4 (the fastest server in a country) stored without its country
     * takes the country the user selected (or the geo country), since the connect at start does
     * nothing for mode 4 without one.
     */
    internal class StartupCountryMigration(
            private val vpnController: VpnController,
            private val vpnSettings: VpnSettings
    ) : StoreMigration {
        override fun migrate() {
            val startupSetting = vpnController.serverConfig
            if (startupSetting.startupConfig == 4 && startupSetting.countryCode == null) {
                startupSetting.countryCode = vpnSettings.userSelectedCountryCode
                vpnController.setServerConfig(startupSetting)
            }
        }
    }
}
