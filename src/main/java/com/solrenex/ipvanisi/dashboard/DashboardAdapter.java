/*
 * Keeps the dashboard's ordered rows for a RecyclerView and adds or removes rows to match the
 * connection stage the caller picks through the three populate methods. Each row lives both in the
 * display-ordered rows list and in rowsById, keyed by its view type. Every insert or removal is
 * reported to RecyclerView right after both structures change. The update methods change the data
 * of a row only if it is present, then request a rebind; rows absent in the current stage are
 * skipped. onCreateViewHolder and onBindViewHolder map each view type to its layout and holder
 * class.
 */
package com.solrenex.ipvanisi.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.util.CountryNameResolver;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;

import rx.subscriptions.CompositeSubscription;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

// Row ids double as view types: 0 status, 1 ip address, 2 location, 3 time, 4 server,
// 5 connect button, 6 graph, 7 server preference, 8 bytes.
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to the server preference holder when it is created. It is cleared before each rebind
     * of that row and when the adapter leaves its RecyclerView.
     */
    private final CompositeSubscription serverPrefTracker;
    private final DashboardRowFactory rowFactory;
    /**
     * Display order: index i here is adapter position i. Each row appears once here and once in
     * rowsById under its view type; insertRow and removeRow keep the two together.
     */
    private LinkedList<DashboardRow> rows;
    private LinkedHashMap<Integer, DashboardRow> rowsById;
    private final VpnConnectionHelper connectionHelper;
    /**
     * Format string taking a city and then a country name, used by updateIpAndLocation in state 2.
     */
    private final String labelFormat;

    public DashboardAdapter(DashboardRowFactory rowFactory, VpnConnectionHelper  connectionHelper, Context context) {
        this.rowFactory = rowFactory;
        this.labelFormat = context.getString(R.string.quick_connect_label_geo_city_country_format);
        this.connectionHelper = connectionHelper;

        rowsById = new LinkedHashMap<>();
        rows = new LinkedList<>();

        serverPrefTracker = new CompositeSubscription();
    }

    /**
     * Builds the full set in the order 0, 1, 2, 3, 4, 8, 6, 5, placing each missing row right
     * after the one before it and reusing rows already present. From the disconnected set 0, 1, 2,
     * 5, 7 it removes 7. It then inserts 3 after 2, giving 0, 1, 2, 3, 5, and goes on until 0, 1,
     * 2, 3, 4, 8, 6, 5, with row 5 kept at the end.
     */
    public void populateRows() {
        if (rowsById.containsKey(7)) {
            // removeRow returns the index the row had, because indexOf no longer finds the row
            // once it is removed.
            notifyRowRemoved(removeRow(7));
        }

        if (!rowsById.containsKey(0)) {
            insertRow(0, rowFactory.createStatusRow(), 0);
            notifyRowInserted(0);
        }

        if (!rowsById.containsKey(1)) {
            // Each anchor is the row the previous step ensured, so it is present and indexOf does
            // not return -1 here.
            insertRow(1, rowFactory.createIpRow(), rows.indexOf(rowsById.get(0)) + 1);
            notifyRowInserted(1);
        }

        if (!rowsById.containsKey(2)) {
            insertRow(2, rowFactory.createLocationRow(), rows.indexOf(rowsById.get(1)) + 1);
            notifyRowInserted(2);
        }

        if (!rowsById.containsKey(3)) {
            insertRow(3, rowFactory.createTimeRow(), rows.indexOf(rowsById.get(2)) + 1);
            notifyRowInserted(3);
        }

        if (!rowsById.containsKey(4)) {
            insertRow(4, rowFactory.createServerRow(), rows.indexOf(rowsById.get(3)) + 1);
            notifyRowInserted(4);
        }

        if (!rowsById.containsKey(8)) {
            insertRow(8, rowFactory.createBytesRow(), rows.indexOf(rowsById.get(4)) + 1);
            notifyRowInserted(8);
        }

        if (!rowsById.containsKey(6)) {
            insertRow(6, rowFactory.createGraphRow(), rows.indexOf(rowsById.get(8)) + 1);
            notifyRowInserted(6);
        }

        if (!rowsById.containsKey(5)) {
            insertRow(5, rowFactory.createConnectRow(), rows.indexOf(rowsById.get(6)) + 1);
            notifyRowInserted(5);
        }
    }

    /**
     * Ensures rows 0, 1, 2 and 5 and removes row 7. Rows 3, 4, 8 and 6 are kept if present, so the
     * full set stays unchanged. The disconnected set 0, 1, 2, 5, 7 becomes 0, 1, 2, 5.
     */
    public void populateConnectingRows() {
        if (rowsById.containsKey(7)) {
            notifyRowRemoved(removeRow(7));
        }

        if (!rowsById.containsKey(0)) {
            insertRow(0, rowFactory.createStatusRow(), 0);
            notifyRowInserted(0);
        }

        if (!rowsById.containsKey(1)) {
            insertRow(1, rowFactory.createIpRow(), rows.indexOf(rowsById.get(0)) + 1);
            notifyRowInserted(1);
        }

        if (!rowsById.containsKey(2)) {
            insertRow(2, rowFactory.createLocationRow(), rows.indexOf(rowsById.get(1)) + 1);
            notifyRowInserted(2);
        }

        if (!rowsById.containsKey(5)) {
            insertRow(5, rowFactory.createConnectRow(), rows.indexOf(rowsById.get(2)) + 1);
            notifyRowInserted(5);
        }
    }

    /**
     * Removes 3, 4, 8 and 6, then ensures 0, 1, 2, 5 and 7, with 7 right after 5. The full set 0,
     * 1, 2, 3, 4, 8, 6, 5 becomes 0, 1, 2, 5 and then 0, 1, 2, 5, 7. Each removal is reported at
     * the index the row had at that moment, so the positions reported later already reflect the
     * earlier removals.
     */
    public void populateDisconnectedRows() {
       if (rowsById.containsKey(3)) {
            notifyRowRemoved(removeRow(3));
        }

        if (rowsById.containsKey(4)) {
            notifyRowRemoved(removeRow(4));
        }

        if (rowsById.containsKey(8)) {
            notifyRowRemoved(removeRow(8));
        }

        if (rowsById.containsKey(6)) {
            notifyRowRemoved(removeRow(6));
        }

        if (!rowsById.containsKey(0)) {
            insertRow(0, rowFactory.createStatusRow(), 0);
            notifyRowInserted(0);
        }

        if (!rowsById.containsKey(1)) {
            insertRow(1, rowFactory.createIpRow(), rows.indexOf(rowsById.get(0)) + 1);
            notifyRowInserted(1);
        }

        if (!rowsById.containsKey(2)) {
            insertRow(2, rowFactory.createLocationRow(), rows.indexOf(rowsById.get(1)) + 1);
            notifyRowInserted(2);
        }

        if (!rowsById.containsKey(5)) {
            insertRow(5, rowFactory.createConnectRow(), rows.indexOf(rowsById.get(2)) + 1);
            notifyRowInserted(5);
        }

        if (!rowsById.containsKey(7)) {
            insertRow(7, rowFactory.createServerPrefRow(), rows.indexOf(rowsById.get(5)) + 1);
            notifyRowInserted(7);
        }
    }

    /**
     * Asks RecyclerView to rebind the connect row without changing its data. Does nothing when the
     * row is absent.
     */
    public void refreshConnectButton() {
        if (rowsById.containsKey(5)) {
            notifyRowChanged(5);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's own view type, which onCreateViewHolder maps to a layout and holder.
        return rows.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DashboardRow row = rows.get(position);
        // The switch value equals row.getViewType(), so each cast matches the holder
        // onCreateViewHolder made for that type. A type with no case binds nothing.
        switch (getItemViewType(position)) {
            case 0: {
                ((ConnectionStatusItem.ConnectionStatusViewHolder) holder).bind((ConnectionStatusItem) row);
                break;
            }
            case 1: {
                ((IpAddressViewHolder) holder).bind((IpAddressRow) row);
                break;
            }
            case 2: {
                ((LocationViewHolder) holder).bind((LocationRow) row);
                break;
            }
            case 3: {
                ((TimeViewHolder) holder).bind((TimeItem) row);
                break;
            }
            case 4: {
                ((ServerItem.ServerViewHolder) holder).bind((ServerItem) row);
                break;
            }
            case 5: {
                ((ConnectButtonItem.ConnectButtonViewHolder) holder).bind((ConnectButtonItem) row);
                break;
            }
            case 6: {
                ((BandwidthGraphViewHolder) holder).bind((BandwidthGraphRow) row);
                break;
            }
            case 7: {
                // Unsubscribes whatever earlier binds added to the shared tracker before the
                // holder binds again, so subscriptions don't pile up. CompositeSubscription.clear
                // leaves the composite usable afterwards.
                serverPrefTracker.clear();
                ((ConnectButtonsViewHolder) holder).bind((ServerPrefRow) row);
                break;
            }
            case 8: {
                ((BandwidthBytesViewHolder) holder).bind((BandwidthBytesRow) row);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_connection_status_row, parent,  false);
                return new ConnectionStatusItem.ConnectionStatusViewHolder(view);
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_ip_address_row, parent,  false);
                return new IpAddressViewHolder(view);
            }
            case 2: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_location_row, parent,  false);
                return new LocationViewHolder(view);
            }
            case 3: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_time_row, parent,  false);
                return new TimeViewHolder(view);
            }
            case 4: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_server_row, parent,  false);
                return new ServerItem.ServerViewHolder(view);
            }
            case 5: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_connect, parent,  false);
                return new ConnectButtonItem.ConnectButtonViewHolder(view);
            }
            case 6: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_graph, parent,  false);
                return new BandwidthGraphViewHolder(view);
            }
            case 7: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_server_pref, parent,  false);
                return new ConnectButtonsViewHolder(view, serverPrefTracker);
            }
            case 8: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_dashboard_graph_bytes_row, parent,  false);
                return new BandwidthBytesViewHolder(view);
            }
            default:
                // Any view type outside 0 to 8 is rejected here.
                throw new IllegalArgumentException("invalid view type");
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear, unlike unsubscribe, leaves the tracker usable if the adapter is attached again.
        serverPrefTracker.clear();
    }

    private void notifyRowChanged(int typeId) {
        // The position is the row's current index in rows. Callers check rowsById first, since an
        // absent id would give -1.
        notifyItemChanged(rows.indexOf(rowsById.get(typeId)));
    }

    private DashboardRow getRow(int typeId) {
        DashboardRow row = rowsById.get(typeId);
        // Returns the same instance rowsById holds. For an id not in the map, indexOf gives -1 and
        // rows.get throws, so callers test containsKey first.
        row = rows.get(rows.indexOf(row));

        return row;
    }

    private void notifyRowInserted(int typeId) {
        // Must run after insertRow so that the new row's index can be found.
        notifyItemInserted(rows.indexOf(rowsById.get(typeId)));
    }

    public void setConnectionStatus(String connectionStatus) {
        if (rowsById.containsKey(0)) {
            ((ConnectionStatusItem) getRow(0)).setStatus(connectionStatus);
            notifyRowChanged(0);
        }
    }

    /**
     * Each row present is updated and notified on its own; a missing row is skipped. The graph row
     * gets upHistory as its down samples and downHistory as its up samples. The bytes row takes
     * its download count from the last upHistory element and its upload count from the last
     * downHistory element. DashboardRowFactory seeds both rows by passing getUploadHistory where
     * upHistory goes here.
     */
    public void updateBandwidth(List<Long> upHistory, List<Long> downHistory, List<Long> timestamps) {
        if (rowsById.containsKey(6)) {
            ((BandwidthGraphRow) getRow(6)).setDownSamples(upHistory);
            ((BandwidthGraphRow) getRow(6)).setUpSamples(downHistory);
            ((BandwidthGraphRow) getRow(6)).setTotalSamples(timestamps);
            notifyRowChanged(6);
        }

        if (rowsById.containsKey(8)) {
            ((BandwidthBytesRow) getRow(8)).setUploadBytes(downHistory);
            ((BandwidthBytesRow) getRow(8)).setDownloadBytes(upHistory);
            notifyRowChanged(8);
        }
    }


    public void updateIpAndLocation(String locationText, String ip) {
        if (rowsById.containsKey(2)) {
            String location;
            // in state 2 the connected server's location is shown instead of the given text
            if (IpvApplication.getVpnSdk().getConnectionState() == 2) {
                location = String.format(labelFormat, connectionHelper.getConnectedCity(),
                        CountryNameResolver.countryName(connectionHelper.getConnectedCountryCode()));
                ((LocationRow) getRow(2))
                        .setLocation(location);
            } else {
                ((LocationRow) getRow(2)).setLocation(locationText);
            }

            notifyRowChanged(2);
        }

        if (rowsById.containsKey(1)) {
            ((IpAddressRow) getRow(1)).setIpAddress(ip);
            notifyRowChanged(1);
        }

    }

    public void updateServerPref(String serverCode, String country, String city, String ip) {
        // The fields map as in createServerPrefRow: serverCode goes to the address, country to the
        // location and city to the name.
        if (rowsById.containsKey(7)) {
            ((ServerPrefRow) getRow(7)).setServerAddress(serverCode);
            ((ServerPrefRow) getRow(7)).setServerLocation(country);
            ((ServerPrefRow) getRow(7)).setServerName(city);
            ((ServerPrefRow) getRow(7)).setServerIp(ip);
            notifyRowChanged(7);
        }
    }

    /**
     * Adds the row at position, or at the end when position is null, and indexes it under typeId.
     * Callers check containsKey first; putting an id twice would replace the map entry while
     * leaving the older row in rows.
     */
    private void insertRow(int typeId, DashboardRow row, Integer position) {
        if (position != null) {
            rows.add(position, row);
        } else {
            rows.add(row);
        }
        rowsById.put(typeId, row);
    }

    private int removeRow(int typeId) {
        DashboardRow row = rowsById.get(typeId);
        // The index is read before removal and returned, so the caller can report the position the
        // row held.
        int removedAt = rows.indexOf(row);
        rows.remove(row);
        rowsById.remove(typeId);
        return removedAt;
    }

    private void notifyRowRemoved(int position) {
        notifyItemRemoved(position);
    }

    /**
     * Base for the holders this adapter binds; T is the row class each holder displays.
     */
    public static abstract class DashboardViewHolder<T> extends RecyclerView.ViewHolder {

        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Shows the row this holder was created for; onBindViewHolder casts each row to the type
         * its holder binds.
         */
        abstract void bind(T row);
    }
}
