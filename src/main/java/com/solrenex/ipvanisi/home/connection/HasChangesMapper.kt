package com.solrenex.ipvanisi.home.connection

import f.a.c.f_2
import f.a.q

internal class HasChangesMapper(private val presenter: QuickConnectPresenter) :
    f_2<Boolean, q<Boolean>> {
    /**
     * Each flag switches to a stream built from observeConnectionStatus and hasChanges.
     */
    override fun apply(hasChanges: Boolean): q<Boolean> {
        return presenter.observeConnectionStatus
            .a(false)
            .a(hasChanges)
    }
}
