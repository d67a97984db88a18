/*
 * Callbacks for an int event pair, transfer statistics and a status log.
 */
package app.vpn.state;

public interface VpnEventListener {

    void onIntEvent(int event, int state);

    void onDataTransferred(TransferStats transferredData);

    void onStatusChanged(VpnLog newStatus);
}
