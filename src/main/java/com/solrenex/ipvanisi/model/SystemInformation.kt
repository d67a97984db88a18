package com.solrenex.ipvanisi.model

import android.os.Build

/**
 * The device and system the app runs on, for the diagnostics of a support e-mail. The data class's
 * toString lists each field (DiagnosisMessageBuilder breaks it into lines at the commas).
 */
data class SystemInformation(
        val manufacturer: String = Build.MANUFACTURER,
        val model: String = Build.MODEL,
        val device: String = Build.DEVICE,
        val androidVersion: String = Build.VERSION.RELEASE,
        val apiLevel: Int = Build.VERSION.SDK_INT,
        val supportedAbis: String = Build.SUPPORTED_ABIS.joinToString(" ")
)
