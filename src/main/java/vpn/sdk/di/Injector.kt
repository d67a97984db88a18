/*
 * Lets a dependency graph fill in the fields of a VpnSdkImpl.
 */
package vpn.sdk.di

import app.session.VpnSdkImpl

interface Injector {
    fun inject(vpnSdk: VpnSdkImpl)
}
