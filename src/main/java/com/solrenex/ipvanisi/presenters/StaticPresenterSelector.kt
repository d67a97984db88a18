/*
 * Chooses presenters for server data holders and static cards, each with its own theme:
 * PopCardTheme for PopCardPresenter and StaticCardTheme for StaticCardPresenter. Each presenter is
 * created on the first request for an item and cached under that item, so equal items reuse it,
 * and unsupported types throw IllegalArgumentException.
 */
package com.solrenex.ipvanisi.presenters

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.adapter2.ServerDataHolder
import com.solrenex.ipvanisi.presenter.PopCardPresenter
import com.solrenex.ipvanisi.presenter.StaticCardPresenter
import com.solrenex.ipvanisi.presenters.models.StaticCardModel

class StaticPresenterSelector(private val context: Context) : PresenterSelector() {

    private val presenterCache = LinkedHashMap<Any, Presenter>()

    override fun getPresenter(item: Any): Presenter {
        return presenterCache[item]?:generatePresenter(item).also { presenterCache[item] = it }
    }

    private fun generatePresenter(item: Any): Presenter {
        return when(item){
            is ServerDataHolder -> PopCardPresenter(context, R.style.PopCardTheme)
            is StaticCardModel -> StaticCardPresenter(context, R.style.StaticCardTheme)
            else -> throw IllegalArgumentException("Wrong item object passed to presenter selector")
        }
    }
}
