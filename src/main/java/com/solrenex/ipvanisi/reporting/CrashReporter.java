/*
 * Sends error logs to Crashlytics with account context. init starts Fabric with a Crashlytics core
 * that is never disabled, because isEnabled always returns true. log attaches account status,
 * account type, login state and display language as keys before recording the message and
 * throwable.
 */
package com.solrenex.ipvanisi.reporting;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.solrenex.ipvanisi.account.AccountManager;
import com.solrenex.ipvanisi.account.SessionStore;
import com.solrenex.ipvanisi.preferences.AccountInfo;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class CrashReporter {

    private final AccountManager accountManager;
    private final SessionStore sessionStore;
    private final AccountInfo labels;

    public CrashReporter(AccountInfo labels, AccountManager accountManager, SessionStore sessionStore) {
        this.accountManager = accountManager;
        this.sessionStore = sessionStore;
        this.labels = labels;
    }

    public void init(Application application) {
        CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(!isEnabled()).build();
        Fabric.with(application, (new Crashlytics.Builder()).core(core).build());
    }

    void log(int priority, String tag, String message, Throwable throwable) {
        // Priority 6 is android.util.Log.ERROR, so only error-level calls are reported.
        if (isEnabled() && priority == 6) {
            String status = labels.getStatusName(accountManager.getStatus());
            String type = labels.getTypeName(accountManager.getType());
            Crashlytics.setString("account_status", status);
            Crashlytics.setString("account_type", type);
            // Logged in means a non-empty session token, so getSessionToken must not return null
            // here.
            Crashlytics.setBool("logged_in", !sessionStore.getSessionToken().isEmpty());
            Crashlytics.setString("language", Locale.getDefault().getDisplayLanguage());
            Crashlytics.log(tag + ": " + message);
            Crashlytics.logException(throwable);
        }
    }

    private static boolean isEnabled() {
        return true;
    }
}
