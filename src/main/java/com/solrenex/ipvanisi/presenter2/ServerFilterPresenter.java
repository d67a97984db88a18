/*
 * Drives a server-filter screen. A click on a row opens a country picker or an option list under a
 * request code. The matching activity result writes the choice through the SharedPrefsWriter, then
 * the view is redrawn from values read through the SharedPrefsReader. Before setView and after
 * detachView, calls go to a default view object made by ViewFactory, so the presenter always has a
 * view to call.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.preferences.SharedPrefsReader;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriter;
import com.solrenex.ipvanisi.util.CountryNameResolver;
import com.solrenex.ipvanisi.util.ViewFactory;
import com.solrenex.ipvanisi.vpn.LocationExtrasReader;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import timber.log.Timber;

public class ServerFilterPresenter implements View.OnClickListener {

    /**
     * Created once per presenter and reused by detachView, so view is reset to this object rather
     * than to null.
     */
    private ServerFilterView defaultView = ViewFactory.createView(ServerFilterView.class);
    private ServerFilterView view = defaultView;
    private final SharedPrefsWriter filters;
    private final SharedPrefsReader settings;
    private final LocationExtrasReader resultParser;
    private final Context context;
    /**
     * Public so the members injector can assign it after construction; the constructor leaves it
     * null.
     */
    public VpnSettings vpnManager;

    public ServerFilterPresenter(SharedPrefsWriter filterStorage, SharedPrefsReader filterReader,
                                 LocationExtrasReader resultParser, Context context) {
        this.filters = filterStorage;
        this.settings = filterReader;
        this.resultParser = resultParser;
        this.context = context;
    }

    /**
     * A null or empty stored code maps to the localized "any" label; any other code is turned into
     * a country name.
     */
    private String countryLabel() {
        String country = settings.getCountryCode();
        if (country == null || country.isEmpty()) {
            return context.getString(R.string.server_label_filter_option_any);
        }
        return CountryNameResolver.countryName(country);
    }

    /**
     * Resets storage first and then redraws, so the screen shows the cleared values at once.
     */
    private void clearFilters() {
        filters.reset();
        refreshView();
    }

    /**
     * Reads every value back from the settings reader on each call; the presenter caches none of
     * them.
     */
    private void refreshView() {
        view.showSortBy(settings.getSortBy());
        view.showProtocol(settings.getProtocol());
        view.showPing(settings.getPing());
        view.showCountry(countryLabel());
    }

    public void setView(ServerFilterView view) {
        this.view = view;
    }

    /**
     * Resets and refreshes the view, registers this presenter as the row click handler, then fills
     * in the current values; call it after setView.
     */
    public void bindView() {
        view.resetView();
        view.refresh();
        view.setClickListener(this);
        refreshView();
    }

    @Override
    public void onClick(View v) {
        // The request codes used here must match the cases in onActivityResult: 100 is country,
        // 101 protocol, 102 sort by and 103 ping.
        switch (v.getId()) {
            case R.id.fragment_server_filter_country:
                view.openCountryPicker(100);
                break;
            case R.id.fragment_server_filter_sort_by:
                view.openOptions(R.array.server_array_filter_sort_by, 102);
                break;
            case R.id.fragment_server_filter_ping:
                view.openOptions(R.array.server_array_filter_ping, 103);
                break;
            case R.id.fragment_server_filter_protocol:
                view.openOptions(R.array.server_array_filter_protocol, 101);
                break;
            case R.id.fragment_server_filter_clear_filters:
                clearFilters();
                break;
            default:
                // Only the five filter rows may use this listener; a click from any other view id
                // throws.
                throw new IllegalArgumentException("Unhandled click for " + view);
        }
    }

    public void detachView() {
        view = defaultView;
    }

    /**
     * Returns false and leaves storage untouched when resultCode is 0 (Activity.RESULT_CANCELED).
     * Otherwise it stores the choice, redraws the view and returns true. An unknown request code
     * throws, so only codes started from onClick should reach this method.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            return false;
        }
        int selectionIndex;
        switch (requestCode) {
            case 100:
                String countryCode = resultParser.readCountry(data);
                Timber.d("User selected country: %s", countryCode);
                // A null country is stored as an empty string, which countryLabel shows as the
                // "any" label.
                if (countryCode == null) {
                    countryCode = "";
                }
                filters.setCountryCode(countryCode);
                break;
            case 102:
                // A result without the index extra falls back to index 0.
                selectionIndex = data.getIntExtra("EXTRA_SELECTED_INDEX", 0);
                Timber.d("User selected sort by: %s", selectionIndex);
                filters.setSortBy(selectionIndex);
                break;
            case 103:
                selectionIndex = data.getIntExtra("EXTRA_SELECTED_INDEX", 0);
                Timber.d("User selected ping: %s", selectionIndex);
                filters.setPing(selectionIndex);
                break;
            case 101:
                selectionIndex = data.getIntExtra("EXTRA_SELECTED_INDEX", 0);
                Timber.d("User selected protocol: %s", selectionIndex);
                filters.setProtocol(selectionIndex);
                break;
            default:
                throw new IllegalStateException("Unhandled request code " + requestCode);
        }
        refreshView();
        return true;
    }

    /**
     * Screen contract the presenter draws into. The int options are stored indices. openOptions
     * and openCountryPicker get the request code that onActivityResult later switches on.
     */
    public interface ServerFilterView {

        void resetView();

        void refresh();

        void setClickListener(View.OnClickListener listener);

        void showCountry(String countryLabel);

        void showSortBy(int option);

        void showPing(int option);

        void showProtocol(int option);

        void openOptions(int titlesRes, int requestCode);

        void openCountryPicker(int requestCode);
    }
}
