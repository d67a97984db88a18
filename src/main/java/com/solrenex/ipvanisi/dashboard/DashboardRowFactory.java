/*
 * Builds each dashboard row with its starting data, read when the row is created from the
 * connection helper, the VPN settings, the bandwidth statistics and the SDK. DashboardAdapter
 * calls these methods only for rows it lacks. Later changes reach the rows through the adapter's
 * update methods.
 */
package com.solrenex.ipvanisi.dashboard;

import android.content.Context;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.util.BandwidthStats;
import com.solrenex.ipvanisi.util.CountryNameResolver;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

public class DashboardRowFactory {
    private final VpnConnectionHelper connectionHelper;
    private final DashboardEventDispatcher dispatcher;
    private final VpnSettings vpnState;
    private final BandwidthStats trafficStats;
    private final String labelFormat;

    DashboardRowFactory(VpnConnectionHelper connectionHelper, DashboardEventDispatcher dispatcher, VpnSettings vpnState,
                        BandwidthStats trafficStats, Context context) {
        this.connectionHelper = connectionHelper;
        this.dispatcher = dispatcher;
        this.vpnState = vpnState;
        this.trafficStats = trafficStats;
        this.labelFormat = context.getString(R.string.quick_connect_label_geo_city_country_format);
    }

    ConnectButtonItem createConnectRow() {
        return new ConnectButtonItem(dispatcher);
    }

    ConnectionStatusItem createStatusRow() {
        ConnectionStatusItem row = new ConnectionStatusItem();

        // The status text starts from the SDK's getToken value.
        row.setStatus(IpvApplication.getVpnSdk().getToken());

        return row;
    }

    BandwidthBytesRow createBytesRow() {
        BandwidthBytesRow row = new BandwidthBytesRow();

        // Only the last element of each history is kept. The upload history feeds
        // setDownloadBytes, the pairing updateBandwidth uses with upHistory.
        row.setDownloadBytes(trafficStats.getUploadHistory());
        row.setUploadBytes(trafficStats.getDownloadHistory());
        return row;
    }

    BandwidthGraphRow createGraphRow() {
        BandwidthGraphRow row = new BandwidthGraphRow();
        // The graph row copies these lists, so later changes to the histories don't reach this row
        // by themselves.
        row.setDownSamples(trafficStats.getUploadHistory());
        row.setUpSamples(trafficStats.getDownloadHistory());
        row.setTotalSamples(trafficStats.getTimestamps());
        return row;
    }

    IpAddressRow createIpRow() {
        IpAddressRow row = new IpAddressRow();
        row.setIpAddress(connectionHelper.getConnectedIp());
        return row;
    }

    LocationRow createLocationRow() {
        LocationRow row = new LocationRow();

        String cityName = connectionHelper.getConnectedCity();
        String countryCode = connectionHelper.getConnectedCountryCode();

        // setLocation is skipped when either value is null. Otherwise labelFormat receives the
        // city and then the resolved country name.
        if (cityName != null && countryCode != null) {
            row.setLocation(String.format(labelFormat,
                    cityName, CountryNameResolver.countryName(countryCode)));
        }

        return row;
    }

    ServerPrefRow createServerPrefRow() {
        ServerPrefRow row = new ServerPrefRow(dispatcher);
        // The fields map as follows: city to name, country name to location, country code to
        // address and selected server to IP.
        row.setServerName(vpnState.getUserSelectedCity());
        row.setServerLocation(vpnState.getUserSelectedCountryName());
        row.setServerAddress(vpnState.getUserSelectedCountryCode());
        row.setServerIp(vpnState.getUserSelectedServer());
        return row;
    }

    ServerItem createServerRow() {
        ServerItem row = new ServerItem();
        row.setServerName(connectionHelper.getConnectedServerName());
        return row;
    }

    TimeItem createTimeRow() {
        // The time row takes no starting data.
        TimeItem row = new TimeItem();
        return row;
    }
}
