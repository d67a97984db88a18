// Stand-in for ics-openvpn's de.blinkt.openvpn.core.VpnStatus, not the real engine: it keeps the
// listeners the app registers and hands them the states, byte counts and log lines that the
// stand-in OpenVPNService reports. No tunnel is opened.
package de.blinkt.openvpn.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VpnStatus {
    private static final Set<StateListener> stateListener = new CopyOnWriteArraySet<>();
    private static final Set<ByteCountListener> byteCountListener = new CopyOnWriteArraySet<>();
    private static final Set<LogListener> logListener = new CopyOnWriteArraySet<>();
    private static long[] mlastByteCount = {0, 0, 0, 0};

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface LogListener {
        void newLog(LogItem logItem);
    }

    /**
     * Unlike the real VpnStatus, which hands a newly added state listener the last state at once,
     * nothing is replayed here, so a listener hears only later updates.
     */
    public static void addStateListener(StateListener sl) {
        stateListener.add(sl);
    }

    public static void removeStateListener(StateListener sl) {
        stateListener.remove(sl);
    }

    /**
     * The real VpnStatus also sends a new byte count listener the last counts at once; here it
     * waits for the next update.
     */
    public static void addByteCountListener(ByteCountListener bcl) {
        byteCountListener.add(bcl);
    }

    public static void removeByteCountListener(ByteCountListener bcl) {
        byteCountListener.remove(bcl);
    }

    public static void addLogListener(LogListener ll) {
        logListener.add(ll);
    }

    public static void removeLogListener(LogListener ll) {
        logListener.remove(ll);
    }

    public static void logException(Exception e) {
        newLogItem(new LogItem(String.valueOf(e)));
    }

    /**
     * No log buffer is kept, unlike the real class, so lines logged before a listener registers
     * are lost.
     */
    static void newLogItem(LogItem logItem) {
        for (LogListener ll : logListener) {
            ll.newLog(logItem);
        }
    }

    static void updateStateString(String state, String msg, int resid, ConnectionStatus level) {
        for (StateListener sl : stateListener) {
            sl.updateState(state, msg, resid, level);
        }
    }

    static void updateByteCount(long in, long out) {
        long diffIn = in - mlastByteCount[0];
        long diffOut = out - mlastByteCount[1];
        mlastByteCount = new long[]{in, out, diffIn, diffOut};
        for (ByteCountListener bcl : byteCountListener) {
            bcl.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    static void resetByteCount() {
        mlastByteCount = new long[]{0, 0, 0, 0};
    }
}
