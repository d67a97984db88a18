/*
 * Reads a country or city choice from a launch Intent's parcelable extras and mirrors it into
 * VpnSettings, clearing the narrower choices below it. readCountry honours an EXTRA_AUTO_SAVE
 * flag, which counts as true when absent. readCity writes to the store whatever the flag says.
 */
package com.solrenex.ipvanisi.vpn;

import android.content.Intent;

import app.vpn.model3.PopInfo;

public class LocationExtrasReader {

    private final VpnSettings selectionStore;

    public LocationExtrasReader(VpnSettings selectionStore) {
        this.selectionStore = selectionStore;
    }

    public String readCountry(Intent launchIntent) {
        PopInfo selectedPop = launchIntent.getParcelableExtra("EXTRA_COUNTRY");
        if (selectedPop != null) {
            // With auto-save off the store is left alone, e.g. an intent carrying a pop and
            // EXTRA_AUTO_SAVE=false just returns that pop's country code.
            if (launchIntent.getBooleanExtra("EXTRA_AUTO_SAVE", true)) {
                selectionStore.setUserSelectedCountryCode(selectedPop.getCountryCode());
                selectionStore.setUserSelectedCity(null);
                selectionStore.setUserSelectedServer(null);
            }

            return selectedPop.getCountryCode();
        }

        if (launchIntent.getBooleanExtra("EXTRA_AUTO_SAVE", true)) {
            selectionStore.setUserSelectedCountryCode(null);
            selectionStore.setUserSelectedCity(null);
            selectionStore.setUserSelectedServer(null);
        }

        return null;
    }

    public String readCity(Intent launchIntent) {
        PopInfo selectedPop = launchIntent.getParcelableExtra("EXTRA_CITY");
        if (selectedPop != null) {
            selectionStore.setUserSelectedCountryCode(selectedPop.getCountryCode());
            selectionStore.setUserSelectedCity(selectedPop.getCity());
            selectionStore.setUserSelectedServer(null);

            return selectedPop.getCity();
        }

        // Without a city extra the stored country stays; only city and server are cleared, and
        // null is returned.
        selectionStore.setUserSelectedCity(null);
        selectionStore.setUserSelectedServer(null);

        return null;
    }

}
