/*
 * Passes dashboard events on to registered listeners. Rows such as ServerPrefRow call the
 * package-private notify methods. Each call invokes the matching DashboardListener method on every
 * listener, in the order the listeners were added.
 */
package com.solrenex.ipvanisi.dashboard;

import java.util.ArrayList;
import java.util.List;

public class DashboardEventDispatcher {

    private List<DashboardListener> listeners = new ArrayList<>();

    public void addListener(DashboardListener l) {
        // A listener added twice is called twice for each event; removeListener drops one
        // occurrence.
        listeners.add(l);
    }

    public void removeListener(DashboardListener l) {
        listeners.remove(l);
    }

    void notifyDisconnected() {
        // Adding or removing a listener inside a callback changes the ArrayList during iteration
        // and throws ConcurrentModificationException.
        for (DashboardListener l : listeners) {
            l.onDisconnected();
        }

    }
    void notifyConnected() {
        for (DashboardListener l : listeners) {
            l.onConnected();
        }
    }

    void notifyServerSelected(String serverAddress, int viewType) {
        for (DashboardListener l : listeners) {
            l.onServerSelected(serverAddress, viewType);
        }
    }

    void notifyOptionSelected(int mode) {
        for (DashboardListener l : listeners) {
            l.onOptionSelected(mode);
        }
    }

    void notifyServerChosen(String countryCode, String countryName, int viewType) {
        for (DashboardListener l : listeners) {
            l.onServerChosen(countryCode, countryName, viewType);
        }
    }


    public interface DashboardListener {
        void onDisconnected();
        void onConnected();
        void onServerSelected(String countryCode, int viewType);
        void onOptionSelected(int viewType);
        void onServerChosen(String countryCode, String countryName, int viewType);
    }
}
