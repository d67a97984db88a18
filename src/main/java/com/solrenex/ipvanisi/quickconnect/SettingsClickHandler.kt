/*
 * Forwards each click emission it receives to the given listener, passing the host fragment's
 * settings view as the clicked view.
 */
package com.solrenex.ipvanisi.quickconnect

import android.view.View

class SettingsClickHandler(
    private val host: QuickConnectFragment,
    private val listener: View.OnClickListener) : rx.functions.Action1<Void?> {
    override fun call(v: Void?) {
        listener.onClick(host.viewSettings)
    }
}
