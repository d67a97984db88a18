/*
 * Sets an ImageView's drawable by resource id from another installed package's resources, showing
 * fallbackId when loading throws.
 */
package com.solrenex.ipvanisi.util

import android.os.Build
import android.widget.ImageView
import timber.log.Timber

// Loads a drawable from another installed package, falling back to fallbackId on failure
fun ImageView.loadExternalResource(
        resourceId: Int,
        externalPackageName: String,
        fallbackId: Int
) {
    if (resourceId == 0) {
        setImageResource(fallbackId)
    }

    try {
        // From Lollipop the two-argument getDrawable is called with a null theme; older releases
        // use the one-argument form.
        val drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.applicationContext.packageManager.getResourcesForApplication(
                    externalPackageName
            ).getDrawable(resourceId, null)
        } else {
            context.applicationContext.packageManager.getResourcesForApplication(
                    externalPackageName
            ).getDrawable(resourceId)
        }

        setImageDrawable(drawable)
    } catch (e: Exception) {
        Timber.e(e, "Error loading icon")
        setImageResource(fallbackId)
    }
}
