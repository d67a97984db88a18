package com.solrenex.ipvanisi.settings;

import com.solrenex.ipvanisi.util.CountryNameResolver;

/**
 * The startup setting as the general settings screen shows it: with the name of the chosen
 * country as its label.
 */
public class StartupSetting extends IpvanishStartupSetting {

    public StartupSetting(IpvanishStartupSetting setting) {
        super(setting.getStartupConfig(), setting.getCountryCode());
    }

    /**
     * The country's name for the label of startup mode 4, or an empty label while no country is
     * chosen.
     */
    public String getCountryLabel() {
        String countryCode = getCountryCode();
        return countryCode == null ? "" : CountryNameResolver.countryName(countryCode);
    }
}
