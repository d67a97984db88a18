/*
 * Sink for registering listeners and reporting int events, transfer statistics and status logs.
 */
package app.vpn.state;

public interface VpnEventSource {
    void addListener(VpnEventListener listener);

    void notifyIntEvent(int event, int state);

    void notifyDataTransferred(TransferStats transferredData);

    void notifyStatusChanged(VpnLog newStatus);
}
