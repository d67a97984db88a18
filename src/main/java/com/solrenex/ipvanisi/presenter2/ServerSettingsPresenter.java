/*
 * Presents a general settings screen backed by a VpnController. setViewState redraws every section
 * from the controller, and the user callbacks write changes back. A result with request code 1
 * becomes a startup setting with config 4 and the returned country code, applied through
 * onSelectionChanged. When config 4 is chosen without a country, initView is called on the
 * SettingsPresenter. Toggling the server option also asks the NetworkStateProcessor to re-evaluate
 * the network.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Intent;
import android.view.View;

import app.vpn.model3.PopInfo;

import com.cyvano.android.mvp.BasePresenter;
import com.cyvano.android.mvp.ViewState;
import com.cyvano.android.mvp.WithView;
import com.solrenex.ipvanisi.contract.GeneralSettingsContract;
import com.solrenex.ipvanisi.factory.NetworkStateProcessor;
import com.solrenex.ipvanisi.settings.DnsConfiguration;
import com.solrenex.ipvanisi.settings.IpvanishStartupSetting;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.state.ToggleState;

import timber.log.Timber;

@WithView(GeneralSettingsContract.class)
public class ServerSettingsPresenter extends BasePresenter<GeneralSettingsContract> {
    private final VpnController vpnSettings;
    private final SettingsPresenter router;
    private final ToggleState navigator;
    private final NetworkStateProcessor dataSync;

    ServerSettingsPresenter(VpnController vpnSettings, SettingsPresenter router, ToggleState settings,
                            NetworkStateProcessor networkSync) {
        this.vpnSettings = vpnSettings;
        this.router = router;
        this.navigator = settings;
        this.dataSync = networkSync;
    }

    /**
     * Returns a new lambda on each call; every click on the country row calls router.initView.
     */
    private View.OnClickListener countryClickListener() {
        return view -> {
            router.initView();
        };
    }

    private void renderCountry() {
        view.showCountry(vpnSettings.getCredentials());
    }

    private void renderPing() {
        view.showSelection(vpnSettings.getServerConfig());
    }

    private void renderFilters() {
        view.showFilters(vpnSettings.isSplitTunnel());
    }

    private void renderMode() {
        view.showMode(vpnSettings.isDebugLogging());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For a cancelled result (resultCode 0) the selection is redrawn from the controller, so
        // the view matches the stored setting.
        if (resultCode == 0) {
            Timber.d("Selection cancelled on %s", requestCode);
            renderPing();
            return;
        }
        // A result that was not cancelled must carry data; a missing intent throws rather than
        // being ignored.
        if (intent == null) {
            throw new IllegalArgumentException("Missing result data");
        }
        if (requestCode == 1) {
            PopInfo country = intent.getParcelableExtra("EXTRA_COUNTRY");
            IpvanishStartupSetting setting = new IpvanishStartupSetting();
            // The country code is set on the next line, so onSelectionChanged takes its else
            // branch and stores the setting instead of calling router.initView again.
            setting.setStartupConfig(4);
            setting.setCountryCode(country.getCountryCode());
            onSelectionChanged(setting);
        }
    }

    /**
     * Writes the value to the controller without redrawing the view.
     */
    public void onSettingChanged(boolean enabled) {
        vpnSettings.setIpv6Enabled(enabled);
    }

    public void initView() {
        view.showLoading();
    }

    /**
     * Disconnects first, then redraws every section through setViewState.
     */
    public void onReset() {
        vpnSettings.disconnect();
        setViewState(new ViewState());
    }

    public void onNavigateBack() {
        navigator.setState(true);
    }

    /**
     * The ViewState argument is not read; each render method takes its current value from the
     * controller.
     */
    @Override
    public void setViewState(ViewState viewState) {
        view.reset();
        view.setCountryClickListener(countryClickListener());
        renderPing();
        renderFilters();
        renderMode();
        renderCountry();
    }

    public void onOptionSelected(DnsConfiguration option) {
        vpnSettings.setCredentials(option);
    }

    public void onSelectionChanged(IpvanishStartupSetting option) {
        // Startup config 4 with no country chosen yet opens the country picker
        if (option.getStartupConfig() == 4 && option.getCountryCode() == null) {
            // Nothing is stored here; the setting is stored once a country comes back through
            // onActivityResult.
            router.initView();
        } else {
            vpnSettings.setServerConfig(option);
            view.showSelection(option);
        }
    }

    /**
     * Stores the flag, then asks the network processor to re-evaluate.
     */
    public void onServerToggled(boolean toggled) {
        vpnSettings.setDebugLogging(toggled);
        dataSync.evaluateNetwork();
    }
}
