/*
 * Reports traits of the device, namely whether the UI is in television mode, the current memory
 * figures, and whether the maker is Amazon, which picks the store link scheme.
 */
@file:JvmName("DeviceUtilsKt")

package com.solrenex.ipvanisi.util

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

val storeUrl: String
    get() = (if (isAmazonDevice) "amzn://apps/android?p=" else "http://play.google.com/store/apps/details?id=") +
        "com.solrenex.ipvanisi"

fun isTelevision(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION
    } else {
        // Below Lollipop no UiModeManager check is made, so the answer is false there.
        false
    }

fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
    val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // getMemoryInfo fills the new MemoryInfo in place, and that same object is returned.
    return ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
}

val isAmazonDevice: Boolean
    get() = "Amazon" == Build.MANUFACTURER
