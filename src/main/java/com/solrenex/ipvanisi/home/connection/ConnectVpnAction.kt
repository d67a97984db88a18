/*
 * Starts a reconnect-if-needed through VpnLauncher, keeping the subscription in the presenter's
 * disposables and only logging failures.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.vpn.VpnLauncher

class ConnectVpnAction(private val presenter: QuickConnectPresenter) : () -> Unit {
  override fun invoke() {
    presenter.disposables.add(VpnLauncher().reconnectIfNeeded()
        .subscribe(NoOpRunnable, StartupConnectErrorLogger))
  }
}
