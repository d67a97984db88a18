package app.vpn.openvpn.connector;

import app.logging.AppLogger;
import app.vpn.state.TransferData;
import app.vpn.state.VpnEventSource;

import com.cyvano.vpn.module.openvpn.api.service.TranslatedState;
import com.cyvano.vpn.module.openvpn.api.state.OpenVpnStateTranslation;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

final class OpenVpnCallbacks implements VpnStatus.ByteCountListener, VpnStatus.StateListener {
    private final VpnEventSource statusListener;

    OpenVpnCallbacks(VpnEventSource statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * When the VPN state changes, this method will be called
     *
     * @param state          - current vpn state
     * @param logLevel       - log level
     * @param localizedResId - localized message resource id
     * @param logmessage     - logged message
     */
    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus logLevel) {
        try {
            // A translation failure is logged and dropped, so the listener gets no event for that
            // state instead of an exception.
            TranslatedState tuple = OpenVpnStateTranslation.translate(state);
            statusListener.notifyIntEvent(tuple.getState(), tuple.getMessageResId());
        } catch (Exception exception) {
            AppLogger.instance.error(exception, "No Process");
        }
    }

    /**
     * Any data transfer is logged and this method is called
     *
     * @param inTotal  - total bytes received
     * @param outTotal - total bytes sent
     * @param diffIn   - bytes received since the last update
     * @param diffOut  - bytes sent since the last update
     */
    @Override
    public void updateByteCount(long inTotal, long outTotal, long diffIn, long diffOut) {
        // Incoming bytes map to down and outgoing bytes to up, both for the totals and for the
        // per-update differences.
        TransferData.TransferDataBuilder builder = TransferData.builder();
        builder.setDown(inTotal);
        builder.setUp(outTotal);
        builder.setDownDiff(diffIn);
        builder.setUpDiff(diffOut);
        TransferData data = builder.build();
        statusListener.notifyDataTransferred(data);
    }

    /**
     * Lines passed here produce no event for the listener.
     */
    @Override
    public void setConnectedVPN(String line) {

    }
}
