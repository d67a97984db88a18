/*
 * Forwards each throttled click event to the wrapped listener, passing the fragment's viewAccount
 * as the clicked view.
 */
package com.solrenex.ipvanisi.quickconnect

import android.view.View
import rx.functions.Action1

internal class AccountClickAction(internal val fragment: QuickConnectFragment, internal val listener: View.OnClickListener) : Action1<Void> {
    override fun call(v: Void?) {
        listener.onClick(fragment.viewAccount);
    }
}
