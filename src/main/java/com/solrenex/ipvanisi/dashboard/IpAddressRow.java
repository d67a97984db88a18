/*
 * Holds the IP address text for the dashboard's IP row, view type 1. DashboardRowFactory seeds it
 * and updateIpAndLocation replaces it.
 */
package com.solrenex.ipvanisi.dashboard;

public class IpAddressRow extends DashboardRow {
    private String ipAddress;

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    int getViewType() {
        return 1;
    }
}
