package com.solrenex.ipvanisi.session.storage

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Stores and loads whether there are pending changes.
 */
interface ChangesRepository {

    fun loadHasChanges(): Single<Boolean>

    fun saveHasChanges(hasChanges: Boolean): Completable

    companion object {
        /**
         * Preference key of the flag; renaming it makes every stored value read as false.
         */
        const val PREF_HAS_CHANGES = "HAS_CHANGES"
    }
}
