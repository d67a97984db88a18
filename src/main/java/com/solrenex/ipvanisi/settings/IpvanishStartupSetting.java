package com.solrenex.ipvanisi.settings;

/**
 * What the app connects to when it starts: 1 nothing, 2 the last connected server, 3 the fastest
 * server, 4 the fastest server in countryCode.
 */
public class IpvanishStartupSetting {
    private int startupConfig = 1;
    private String countryCode;

    public IpvanishStartupSetting() {
    }

    public IpvanishStartupSetting(int startupConfig, String countryCode) {
        this.startupConfig = startupConfig;
        this.countryCode = countryCode;
    }

    public int getStartupConfig() {
        return startupConfig;
    }

    public void setStartupConfig(int startupConfig) {
        this.startupConfig = startupConfig;
    }

    /**
     * The ISO code of the country chosen for startup mode 4; null until one is chosen.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
