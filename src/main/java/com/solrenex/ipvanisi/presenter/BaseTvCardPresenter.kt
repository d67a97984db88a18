/*
 * Like the image-card base, but builds a ServerCardView; wrapping the context in the given theme
 * means views created from it inherit that style.
 */
package com.solrenex.ipvanisi.presenter

import android.content.Context
import android.view.ContextThemeWrapper
import com.solrenex.ipvanisi.tv.widget.ServerCardView

abstract class BaseTvCardPresenter<T: Any>(context: Context, themeResId: Int): ItemPresenter<ServerCardView, T>(ContextThemeWrapper(context, themeResId)) {
    override fun createItemView(): ServerCardView {
        return ServerCardView(context)
    }
}
