/*
 * Base for presenters whose card is a Leanback ImageCardView built from a context wrapped in the
 * given theme, so the card picks up that style; subclasses bind the data.
 */
package com.solrenex.ipvanisi.presenter

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.leanback.widget.ImageCardView

abstract class BaseCardPresenter<T: Any>(context: Context, themeResId: Int): ItemPresenter<ImageCardView, T>(ContextThemeWrapper(context, themeResId)) {
    override fun createItemView(): ImageCardView {
        return ImageCardView(context)
    }
}
