package com.solrenex.ipvanisi.contract;

import android.view.View;

import com.solrenex.ipvanisi.settings.DnsConfiguration;
import com.solrenex.ipvanisi.settings.IpvanishStartupSetting;
import com.solrenex.ipvanisi.settings.StartupSetting;

/**
 * The general settings page. The presenter shows each stored setting through a show* method, which
 * sets the row the page has for it.
 */
public interface GeneralSettingsContract extends SettingsContract {

    void setInsecureNetworkChecked(boolean checked);

    void setOnBootStartupChecked(boolean checked);

    void setDnsConfiguration(DnsConfiguration dnsConfiguration);

    void setStartupSetting(StartupSetting startupSetting);

    void setCountryClickListener(View.OnClickListener listener);

    void openContactSupport();

    default void showCountry(DnsConfiguration dnsConfiguration) {
        setDnsConfiguration(dnsConfiguration);
    }

    /**
     * The page keeps and edits the setting it is given, so it gets its own copy.
     */
    default void showSelection(IpvanishStartupSetting startupSetting) {
        setStartupSetting(new StartupSetting(startupSetting));
    }

    default void showFilters(boolean insecureNetworkWarning) {
        setInsecureNetworkChecked(insecureNetworkWarning);
    }

    default void showMode(boolean startOnBoot) {
        setOnBootStartupChecked(startOnBoot);
    }

    /**
     * Asked by the presenter when the contact-support row is tapped.
     */
    default void showLoading() {
        openContactSupport();
    }
}
