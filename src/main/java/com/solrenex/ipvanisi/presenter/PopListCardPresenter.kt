/*
 * Binds a server data holder to an image card whose only content is the city of the holder's pop,
 * shown as the title.
 */
package com.solrenex.ipvanisi.presenter

import android.content.Context
import androidx.leanback.widget.ImageCardView
import com.solrenex.ipvanisi.adapter2.ServerDataHolder

class PopListCardPresenter(context: Context, themeResId: Int): BaseCardPresenter<ServerDataHolder>(context, themeResId) {
    override fun bindItemView(popListItem: ServerDataHolder, cardView: ImageCardView) {
        cardView.titleText = popListItem.item.vpnPop.city
    }
}
