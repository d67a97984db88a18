// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics, not the real SDK: nothing is sent
// (no network). Once started through Fabric.with and not disabled, it keeps the keys and log lines
// set so far and reports each logged exception with them to the device log (tag "Crashlytics").
// Before that, or when disabled, every call is ignored, as the real SDK does.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static Crashlytics started;

    private final CrashlyticsCore core;
    private final Map<String, String> keys = new TreeMap<>();
    private final List<String> logLines = new ArrayList<>();

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onStart(Context context) {
        started = core.isDisabled() ? null : this;
    }

    public static synchronized void setString(String key, String value) {
        if (started != null) {
            started.keys.put(key, value);
        }
    }

    /**
     * The user the reports are filed under, kept with the keys.
     */
    public static synchronized void setUserIdentifier(String identifier) {
        setString("user_identifier", identifier);
    }

    public static synchronized void setBool(String key, boolean value) {
        setString(key, String.valueOf(value));
    }

    public static synchronized void log(String message) {
        if (started != null) {
            started.logLines.add(message);
        }
    }

    public static synchronized void logException(Throwable throwable) {
        if (started != null && throwable != null) {
            Log.e(TAG, "Non-fatal " + throwable + " keys " + started.keys + " log " + started.logLines, throwable);
        }
    }

    public static class Builder {
        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
