// Stand-in for ics-openvpn's de.blinkt.openvpn.core.LogItem, not the real engine: one log line.
package de.blinkt.openvpn.core;

import android.content.Context;

public class LogItem {
    private final String mMessage;

    public LogItem(String message) {
        mMessage = message;
    }

    public String getString(Context c) {
        return mMessage;
    }
}
