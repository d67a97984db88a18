/*
 * Uses the same caching scheme as the other selectors, here for server data holders and static
 * cards, both with SingleLineCardTheme. A ServerDataHolder gets a PopListCardPresenter showing its
 * city, and a StaticCardModel gets a StaticCardPresenter. Because the cache key is the item
 * itself, static cards that are equal by title, image and tag share one presenter.
 */
package com.solrenex.ipvanisi.presenters

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.adapter2.ServerDataHolder
import com.solrenex.ipvanisi.presenter.PopListCardPresenter
import com.solrenex.ipvanisi.presenter.StaticCardPresenter
import com.solrenex.ipvanisi.presenters.models.StaticCardModel

class SingleLinePresenterSelector(private val context: Context) : PresenterSelector() {

    private val presenterCache = LinkedHashMap<Any, Presenter>()

    override fun getPresenter(item: Any): Presenter {
        return presenterCache[item] ?: generatePresenter(item).also { presenterCache[item] = it }
    }

    private fun generatePresenter(item: Any): Presenter {
        return when (item) {
            is ServerDataHolder -> PopListCardPresenter(context, R.style.SingleLineCardTheme)
            is StaticCardModel -> StaticCardPresenter(context, R.style.SingleLineCardTheme)
            else -> throw IllegalArgumentException("Wrong item object passed to presenter selector")
        }
    }
}
