/*
 * Writes false to the stored has-changes flag, then emits the value it was given. The caller
 * therefore sees the flag as it was before the reset.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.Single
import io.reactivex.functions.Function

internal class HasChangesMapper(private val presenter: QuickConnectPresenter) :
    Function<Boolean, Single<Boolean>> {
    override fun apply(hasChanges: Boolean): Single<Boolean> {
        return presenter.preferenceChangeTrackerRepository
            .saveHasChanges(false)
            .toSingleDefault(hasChanges)
    }
}
