/*
 * Holds the user's preferred server details for the server preference row, view type 7, and turns
 * clicks into dispatcher events. The three handler methods return actions that ignore their
 * argument and read the row's fields only when invoked. Values set after a handler is created are
 * therefore still used.
 */
package com.solrenex.ipvanisi.dashboard;

import rx.functions.Action1;

class ServerPrefRow extends DashboardRow {
    private String serverName;
    private String serverLocation;
    private String serverAddress;
    private DashboardEventDispatcher dispatcher;
    private String serverIp;

    ServerPrefRow(DashboardEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setServerName(String serverName) {
       this.serverName = serverName;
    }

    public String getServerName() { return serverName; }

    void setServerLocation(String serverLocation) {
        this.serverLocation = serverLocation;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerLocation() {
        return serverLocation;
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * Sends the stored address and name, with 3 as the view type.
     */
    Action1 serverChosenHandler() {
        return view -> dispatcher.notifyServerChosen(serverAddress, serverName, 3);
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    Action1 serverSelectedHandler() {
        // Sends the stored address with 2 as the view type.
        return view -> dispatcher.notifyServerSelected(serverAddress, 2);
    }

    Action1 optionSelectedHandler() {
        // Sends 1 as the mode; no row fields are read.
        return view -> dispatcher.notifyOptionSelected(1);
    }

    @Override
    int getViewType() {
        return 7;
    }
}
