/*
 * Drives the settings preference screen and mirrors each preference into VpnController. attachView
 * stores defaults for unset keys, pushes every value to the controller, wires the click listeners
 * and registers six getters with ChangeDetector; resetView then snapshots that detector. Between
 * onResume and onPause the presenter listens to SharedPreferences, sends each changed key to its
 * update method, and saves through ChangesRepository whether the detector reports a change. Port
 * choices arrive asynchronously from the VPN SDK, so the port value is stored and applied only
 * when that call emits.
 */
package com.solrenex.ipvanisi.home.connection

import android.content.SharedPreferences
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.session.storage.ChangesRepository
import com.solrenex.ipvanisi.settings.IpvanishStartupSetting
import com.solrenex.ipvanisi.settings.Protocol
import com.solrenex.ipvanisi.settings.VpnController
import com.solrenex.ipvanisi.settings.VpnPort
import com.solrenex.ipvanisi.state2.ChangeDetector
import com.solrenex.ipvanisi.ui.view.PreferenceScreenView
import com.solrenex.ipvanisi.home.connection.OwnerAutoConnectGetter as OwnerFlagBGetter
import com.solrenex.ipvanisi.home.connection.OwnerAutoReconnectGetter as OwnerFlagHGetter
import com.solrenex.ipvanisi.home.connection.OwnerKillSwitchGetter as OwnerFlagKGetter

@WithView(PreferenceScreenView::class)
class SettingsPresenter(
        internal val settingsManager: VpnController,
        private val preferenceChangeTrackerRepository: ChangesRepository,
        private val preferenceChangeTrackerHelper: ChangeDetector) : BasePresenter<PreferenceScreenView>(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Turns the stored startup label into a number by comparing it with localized strings: last
     * gives 2, fastest 3, fastest country 4, and anything else, including the disabled default,
     * gives 1. For example, a value equal to settings_startup_value_fastest yields 3, which is set
     * on a new IpvanishStartupSetting and passed to setServerConfig.
     */
    private fun updateStartupSetting(preferences: SharedPreferences) {
        val startupConfig = IpvanishStartupSetting()

        val startupValue: String = getStringPreference(R.string.settings_preference_key_startup, preferences, getDisabledStartupLabel())

        val startupOption = when (startupValue) {
            getStringById(R.string.settings_startup_value_last) -> 2
            getStringById(R.string.settings_startup_value_fastest) -> 3
            getStringById(R.string.settings_startup_value_fastest_country) -> 4
            else -> 1
        }

        startupConfig.setStartupConfig(startupOption)

        settingsManager.setServerConfig(startupConfig)
    }

    /**
     * Hands ChangeDetector six getters, each built on this presenter. attachView calls this last,
     * after the controller has been filled from preferences.
     */
    private fun registerPreferenceListeners() {
        preferenceChangeTrackerHelper.track(OwnerFlagBGetter(this))
        preferenceChangeTrackerHelper.track(OwnerFlagHGetter(this))
        preferenceChangeTrackerHelper.track(OwnerFlagKGetter(this))
        preferenceChangeTrackerHelper.track(OwnerSettingsGetter(this))
        preferenceChangeTrackerHelper.track(OwnerProtocolGetter(this))
        preferenceChangeTrackerHelper.track(OwnerStatusGetter(this))
    }

    /**
     * Default values for the port, protocol and startup preferences, read from string resources.
     */
    private fun getPort443Label(): String {
        return getStringById(R.string.settings_label_port_443)
    }

    private fun getUdpProtocolLabel(): String {
        return getStringById(R.string.settings_protocol_value_udp)
    }

    private fun getDisabledStartupLabel(): String {
        return getStringById(R.string.settings_startup_value_disabled)
    }

    /**
     * Snapshots ChangeDetector after the base reset; onSharedPreferenceChanged later asks the same
     * detector hasChanged.
     */
    override fun resetView() {
        super.resetView()

        preferenceChangeTrackerHelper.takeSnapshot()
    }

    /**
     * Unregisters before super.onPause so no preference callback reaches the presenter while
     * paused; the !! throws if the manager has no SharedPreferences.
     */
    override fun onPause() {
        val preferences = view.preferenceManager.sharedPreferences!!
        preferences.unregisterOnSharedPreferenceChangeListener(this)

        super.onPause()
    }

    /**
     * Registers after super.onResume, pairing with onPause, so changes are handled only while
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        val preferences = view.preferenceManager.sharedPreferences!!
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    fun initView() {
        view.showLoading()
    }

    /**
     * Keys are matched against resource strings on every call. A key not in the list, including a
     * null key, updates nothing but still refreshes the saved change flag.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        timber.log.Timber.d("Preference changed: %s", key)

        when (key) {
            getStringById(R.string.settings_preference_key_android_boot) -> updateAndroidBootSetting(sharedPreferences)
            getStringById(R.string.settings_preference_key_startup) -> updateStartupSetting(sharedPreferences)
            getStringById(R.string.settings_preference_key_auto_reconnect) -> updateAutoReconnectSetting(sharedPreferences)
            getStringById(R.string.settings_preference_key_protocol) -> {
                updateProtocolSetting(sharedPreferences)
            }
            // A scramble change also reloads the port options with reconnect true, which moves the
            // port selection to the first entry.
            getStringById(R.string.settings_preference_key_scramble) -> {
                updateScrambleSetting(sharedPreferences)
                updatePortSetting(sharedPreferences, true)
            }
            getStringById(R.string.settings_preference_key_port) -> {
                updatePortSetting(sharedPreferences, false)
            }
            getStringById(R.string.settings_preference_key_allow_lan) -> {
                updateAllowLanSetting(sharedPreferences)
            }
        }

        // Saves the detector result on every callback, true or false, so returning to unchanged
        // values clears the flag again.
        if (preferenceChangeTrackerHelper.hasChanged()) {
            preferenceChangeTrackerRepository.saveHasChanges(true).subscribe()
        } else {
            preferenceChangeTrackerRepository.saveHasChanges(false).subscribe()
        }
    }

    /**
     * Reads the stored value, or the given default when the key is absent, copies it into the
     * on-screen widget and writes it back. After attachView every such key therefore has an
     * explicit stored value.
     */
    private fun saveBooleanPreference(id: Int, preferences: SharedPreferences, defaultValue: Boolean) {
        val preference = findPreference(id)
        val value = getBooleanPreference(id, preferences, defaultValue)

        setPreferenceValue(preference, value)

        preferences.edit().putBoolean(preference.key, value).apply()
    }

    /**
     * Looks up the preference by its resource key string; the !! throws NullPointerException when
     * the screen lacks that key.
     */
    private fun findPreference(id: Int): Preference {
        return view.preferenceManager.findPreference<Preference>(getStringById(id))!!
    }

    /**
     * Order matters: defaults are stored first so each update method below reads a stored value,
     * and change tracking is registered last.
     */
    override fun attachView(t: PreferenceScreenView) {
        super.attachView(t)

        val preferences = t.preferenceManager.sharedPreferences!!

        // Initialize all of the defaults when we attach the view
        saveBooleanPreference(R.string.settings_preference_key_android_boot, preferences, false)
        saveBooleanPreference(R.string.settings_preference_key_auto_reconnect, preferences, true)
        saveBooleanPreference(R.string.settings_preference_key_scramble, preferences, false)
        saveBooleanPreference(R.string.settings_preference_key_allow_lan, preferences, false)
        saveStringPreference(R.string.settings_preference_key_startup, preferences, getDisabledStartupLabel())
        saveStringPreference(R.string.settings_preference_key_protocol, preferences, getUdpProtocolLabel())
        // updatePortSetting later parses the port list's value with Integer.parseInt, so a value
        // that is not a plain integer string throws there.
        saveStringPreference(R.string.settings_preference_key_port, preferences, getPort443Label())

        // Store values in settings manager with UI defaults
        updateScrambleSetting(preferences)
        updateStartupSetting(preferences)
        updateAndroidBootSetting(preferences)
        updateAutoReconnectSetting(preferences)
        updateProtocolSetting(preferences)
        updateAllowLanSetting(preferences)
        // Reconnect false keeps the stored port selection; this update completes asynchronously,
        // after attachView returns.
        updatePortSetting(preferences, false)

        // The split tunnel and terms rows get their own click listeners; the terms row opens
        // account settings.
        findPreference(R.string.settings_preference_key_split_tunnel).onPreferenceClickListener = SettingsPreferenceClickListener(this)
        findPreference(R.string.settings_preference_key_terms).onPreferenceClickListener = TermsClickListener(this)
        // The version row gets a fixed summary string.
        findPreference(R.string.settings_preference_key_version).summary = "3.4.3.4.65815"

        findPreference(R.string.settings_preference_key_open_app_connect).onPreferenceClickListener = OpenAppConnectClickListener(this)

        registerPreferenceListeners()
    }

    /**
     * Only the TCP label maps to 1; every other value, UDP or unknown, maps to 2. The list
     * selection is then forced to index 0 for 1 and index 1 for 2. For example, the TCP label
     * gives index 0 and Protocol(1).
     */
    private fun updateProtocolSetting(preferences: SharedPreferences) {
        val preference = findPreference(R.string.settings_preference_key_protocol) as ListPreference

        val value = getStringPreference(R.string.settings_preference_key_protocol, preferences, getUdpProtocolLabel())

        val configValue: Int = when (value) {
            getStringById(R.string.settings_protocol_value_tcp) -> 1
            else -> 2 // UDP
        }

        if (configValue == 2) {
            preference.setValueIndex(1)
        } else {
            preference.setValueIndex(0)
        }
        settingsManager.setProtocol(Protocol(configValue))
    }

    /**
     * Writes the scramble toggle to settingsManager.isNotificationEnabled. The true default
     * applies only when the key is absent, which attachView prevents by storing false first.
     */
    private fun updateScrambleSetting(preferences: SharedPreferences) {
        val isScrambleToggled = getBooleanPreference(R.string.settings_preference_key_scramble, preferences, true)
        settingsManager.isNotificationEnabled = isScrambleToggled
    }

    /**
     * Sets isAutoReconnect, which updatePortSetting reads when requesting ports. attachView runs
     * this before the port request, so that request sees the current toggle.
     */
    private fun updateAutoReconnectSetting(preferences: SharedPreferences) {
        val autoReconnectToggled = getBooleanPreference(R.string.settings_preference_key_auto_reconnect, preferences, true)
        settingsManager.isAutoReconnect = autoReconnectToggled
    }

    /**
     * Same read, mirror and write cycle as saveBooleanPreference, for preferences holding strings.
     */
    private fun saveStringPreference(id: Int, preferences: SharedPreferences, defaultValue: String) {
        val preference = findPreference(id)
        val value = getStringPreference(id, preferences, defaultValue)

        setPreferenceValue(preference, value)

        preferences.edit().putString(preference.key, value).apply()
    }

    /**
     * Resolves strings through the attached view, so every key and label lookup in this class
     * needs a view.
     */
    fun getStringById(id: Int): String {
        return view.getString(id)
    }

    /**
     * Writes the android-boot toggle to settingsManager.isIpv6Enabled, defaulting to false when
     * the key is unset.
     */
    private fun updateAndroidBootSetting(preferences: SharedPreferences) {
        val isAndroidBootToggled = getBooleanPreference(R.string.settings_preference_key_android_boot, preferences, false)
        settingsManager.isIpv6Enabled = isAndroidBootToggled
    }

    /**
     * The value's type must match the widget: a Boolean given to a ListPreference fails the cast
     * with ClassCastException, and any other preference type throws IllegalArgumentException.
     */
    private fun setPreferenceValue(preference: Preference, value: Any?) {
        when (preference) {
            is ListPreference -> preference.value = value as String
            is CheckBoxPreference -> preference.isChecked = value as Boolean
            is EditTextPreference -> preference.text = value as String
            else -> {
                throw IllegalArgumentException("Preference type must be manually implemented in TV")
            }
        }
    }

    private fun getBooleanPreference(id: Int, preferences: SharedPreferences, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(getStringById(id), defaultValue)
    }

    private fun getStringPreference(id: Int, preferences: SharedPreferences, defaultValue: String): String {
        return preferences.getString(getStringById(id), defaultValue)
    }

    /**
     * Writes the allow-LAN toggle to settingsManager.isKillSwitchOn; the true default applies only
     * when the key is absent.
     */
    private fun updateAllowLanSetting(preferences: SharedPreferences) {
        val allowLanToggled = getBooleanPreference(R.string.settings_preference_key_allow_lan, preferences, true)
        settingsManager.isKillSwitchOn = allowLanToggled
    }

    /**
     * Requests ports from the VPN SDK using the controller's statistics and isAutoReconnect. On
     * emission it rebuilds the list entries and values from the port numbers, resets the selection
     * to index 0 when reconnect is true, then stores, parses and applies the value through
     * setConnectionStatus. For example, options 443 and 1194 with reconnect true store "443" and
     * apply VpnPort(443). Failures of the request go to ProtocolPortsErrorLogger.
     */
    private fun updatePortSetting(preferences: SharedPreferences, reconnect: Boolean) {
        val portPreference = findPreference(R.string.settings_preference_key_port) as ListPreference
        val vpnSdk = IpvApplication.getVpnSdk()
        val serverStatistics = settingsManager.statistics
        val isAutoConnect = settingsManager.isAutoReconnect
        vpnSdk.getPorts(serverStatistics, isAutoConnect)
                .subscribe({ vpnPortOptions ->
                    val entries = arrayOfNulls<String>(vpnPortOptions.size)
                    entries.forEachIndexed { index, _ ->
                        entries[index] = vpnPortOptions[index].port.toString()
                    }

                    portPreference.setEntries(entries)
                    portPreference.setEntryValues(entries)
                    if (reconnect) {
                        portPreference.setValueIndex(0)
                    }

                    // Writes the widget's value on both branches, so the stored port matches the
                    // value applied below.
                    preferences.edit().putString(portPreference.key, portPreference.value).apply()
                    val portString = portPreference.value

                    val portValue = Integer.parseInt(portString)
                    val port = VpnPort(portValue)

                    settingsManager.setConnectionStatus(port)

                }, ProtocolPortsErrorLogger)
    }

    /**
     * Ignores incoming view state; attachView rebuilds the screen from SharedPreferences.
     */
    override fun setViewState(stateBundle: ViewState) = Unit
}
