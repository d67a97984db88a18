/*
 * RxJava 1 error action that logs a failure to read the license file through Timber.
 */
package com.solrenex.ipvanisi.home.connection

import rx.functions.Action1
import timber.log.Timber

internal object LicenseErrorLogger : Action1<Throwable?> {
    override fun call(e: Throwable?) {
        Timber.e(e, "Failed to retrieve license file")
    }
}
