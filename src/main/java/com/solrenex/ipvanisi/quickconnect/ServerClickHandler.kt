package com.solrenex.ipvanisi.quickconnect

import android.view.View

class ServerClickHandler<T>(
    private val host: QuickConnectFragment,
    private val listener: View.OnClickListener) : j.b.b_2<Void?> {
    /**
     * Passes the server title view as source, so a shared listener can tell this click apart.
     */
    override fun a(v: Void?) {
        listener.onClick(host.titleValueServer)
    }
}
