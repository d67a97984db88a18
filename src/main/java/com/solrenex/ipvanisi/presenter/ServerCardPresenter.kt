/*
 * Binds a ServerCardModel to a ServerCardView, showing the server's city name passed through
 * simpleServer and a formatted ping.
 */
package com.solrenex.ipvanisi.presenter

import android.content.Context
import com.solrenex.ipvanisi.presenters.models.ServerCardModel
import com.solrenex.ipvanisi.tv.widget.ServerCardView
import com.solrenex.ipvanisi.util.simpleServer

class ServerCardPresenter(context: Context, themeResId: Int): BaseTvCardPresenter<ServerCardModel>(context, themeResId){

    override fun bindItemView(serverCard: ServerCardModel, cardView: ServerCardView) {
        val serverPing = serverCard.serverPing

        cardView.setServerText(serverPing.vpnServer.cityName.simpleServer())
        cardView.setPingText(formatPing(serverPing.ping))
    }

    /**
     * Pings above 999 are capped to 999, and 0 or anything from 750 up shows as "-- ms"; for
     * example, 320 gives "320 ms" while 1200 gives "-- ms".
     */
    private fun formatPing(ping: Int): String{
        val displayPing = if (ping > 999) 999 else ping

        return if ((displayPing == 0) || (ping >= 750)) {
            "-- ms"
        } else {
            "$displayPing ms"
        }
    }
}
