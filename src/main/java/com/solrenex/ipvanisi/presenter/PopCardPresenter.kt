/*
 * Binds a server data holder to an image card showing a location's country and flag. The pop is
 * read from the holder's item and stored on the card's tag, and its country becomes the title. The
 * flag resource comes from FlagResolver by country code, where 0 means none was found.
 */
package com.solrenex.ipvanisi.presenter

import android.content.Context
import androidx.leanback.widget.ImageCardView
import app.locale.FlagResolver
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.adapter2.ServerDataHolder

class PopCardPresenter(context: Context, themeResId: Int): BaseCardPresenter<ServerDataHolder>(context, themeResId) {

    private val flagLookup = FlagResolver(context)

    override fun bindItemView(popList: ServerDataHolder, cardView: ImageCardView) {
        val popInfo = popList.item.vpnPop

        cardView.tag = popInfo
        cardView.titleText = popInfo.country

        val flagId = flagLookup.resolve(popInfo.countryCode)

        // Falls back to the app banner when no flag is found
        cardView.mainImageView.setImageResource(if(flagId == 0){
            R.mipmap.tv_ic_launcher_banner
        }else{
            flagId
        })
    }
}
