/*
 * Function object that logs VPN state listener errors, with the throwable, through Timber.
 */
package com.solrenex.ipvanisi.home.connection

import timber.log.Timber

internal object VpnStateErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "vpn state listener error")
    }
}
