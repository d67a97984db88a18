/*
 * Supplies a LicenseCardPresenter for License items, creating it on the first request and caching
 * it under the item itself, so lookups use the item's equals and hashCode and equal items share
 * one presenter. Any other item type throws IllegalArgumentException.
 */
package com.solrenex.ipvanisi.presenters

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.model.License
import com.solrenex.ipvanisi.presenter.LicenseCardPresenter

class LicensePresenterSelector(private val context: Context) : PresenterSelector() {

    private val presenterCache = LinkedHashMap<Any, Presenter>()

    override fun getPresenter(item: Any): Presenter {
        return presenterCache[item] ?: generatePresenter(item).also { presenterCache[item] = it }
    }

    private fun generatePresenter(item: Any): Presenter {
        return when (item) {
            is License -> LicenseCardPresenter(context, R.style.SingleLineCardTheme)
            else -> throw IllegalArgumentException("Wrong item object passed to presenter selector")
        }
    }
}
