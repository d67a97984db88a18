package com.solrenex.ipvanisi.quickconnect

import android.view.View
import j.b.b_2

/**
 * Forwards each emitted click to the listener, with buttonConnect as the view.
 */
internal class ConnectClickAction(internal val fragment: QuickConnectFragment, internal val listener: View.OnClickListener) : b_2<Void> {
    override fun a(v: Void?) {
        listener.onClick(fragment.buttonConnect)
    }
}
