/*
 * Binds a StaticCardModel to an image card; a null card is ignored, and the image is set only when
 * imageResId is non-null.
 */
package com.solrenex.ipvanisi.presenter

import android.content.Context
import androidx.leanback.widget.ImageCardView
import com.solrenex.ipvanisi.presenters.models.StaticCardModel

class StaticCardPresenter(context: Context, themeResId: Int): BaseCardPresenter<StaticCardModel>(context, themeResId) {
    override fun bindItemView(dataObject: StaticCardModel, cardView: ImageCardView?) {
        cardView?.run {
            tag = dataObject.tag
            // Qualified because inside run a bare context would resolve to the card view's own
            // context, not the presenter's themed one.
            titleText = this@StaticCardPresenter.context.getString(dataObject.titleResId)
            dataObject.imageResId?.let { mainImageView.setImageResource(it) }
        }
    }
}
