// Stand-in for Fabric's io.fabric.sdk.android.Fabric, not the real SDK: starts the kits it is given
// (here Crashlytics, which keeps its reports on the device: no network).
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart(context.getApplicationContext());
        }
        return new Fabric();
    }
}
