/*
 * Chooses and caches a presenter per item for rows that mix static cards and server cards.
 * getPresenter looks the item up in the cache and builds a presenter only on a miss:
 * StaticCardModel items get a StaticCardPresenter, and ServerCardModel items get a
 * ServerCardPresenter. Anything else throws IllegalArgumentException, and this class never removes
 * cache entries.
 */
package com.solrenex.ipvanisi.presenters

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.presenter.ServerCardPresenter
import com.solrenex.ipvanisi.presenter.StaticCardPresenter
import com.solrenex.ipvanisi.presenters.models.ServerCardModel
import com.solrenex.ipvanisi.presenters.models.StaticCardModel

/**
 * Handles static cards and per-server cards, both with SingleLineCardTheme.
 */
class ServerPresenterSelector(private val context: Context): PresenterSelector() {
    private val presenterCache = LinkedHashMap<Any, Presenter>()

    override fun getPresenter(item: Any): Presenter {
        // ServerCardModel compares by server name, so a server's cards share one cached
        // presenter.
        return presenterCache[item] ?: generatePresenter(item).also { presenterCache[item] = it }
    }

    private fun generatePresenter(item: Any): Presenter {
        return when (item) {
            is StaticCardModel -> StaticCardPresenter(context, R.style.SingleLineCardTheme)
            is ServerCardModel -> ServerCardPresenter(context, R.style.SingleLineCardTheme)
            else -> throw IllegalArgumentException("Wrong item object passed to presenter selector")
        }
    }
}
