/*
 * Fans each event out to every registered listener, holding this object's lock for the whole loop
 * so adding listeners and delivering events do not interleave across threads. Listeners are kept
 * in a HashSet, so the same listener added twice is registered once and delivery order is not
 * fixed.
 */
package app.vpn.state;

import java.util.HashSet;
import java.util.Set;

public class VpnEventDispatcher implements VpnEventSource {
    private final Set<VpnEventListener> listeners = new HashSet<>();

    public void addListener(VpnEventListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    public void notifyIntEvent(int arg1, int arg2) {
        synchronized (this) {
            for (VpnEventListener listener : listeners) {
                listener.onIntEvent(arg1, arg2);
            }
        }
    }

    public void notifyDataTransferred(TransferStats data) {
        synchronized (this) {
            for (VpnEventListener listener : listeners) {
                listener.onDataTransferred(data);
            }
        }
    }

    public void notifyStatusChanged(VpnLog log) {
        synchronized (this) {
            for (VpnEventListener listener : listeners) {
                listener.onStatusChanged(log);
            }
        }
    }
}
