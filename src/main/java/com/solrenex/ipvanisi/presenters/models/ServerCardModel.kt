package com.solrenex.ipvanisi.presenters.models

import com.solrenex.ipvanisi.model.ServerPing

class ServerCardModel(
        val serverPing: ServerPing
) {

    /**
     * Equality and hash use only the server's name, so a newer ping for the same server matches
     * the existing card.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is ServerCardModel){
            serverPing.vpnServer.cityName == other.serverPing.vpnServer.cityName
        }else{
            false
        }
    }

    override fun hashCode(): Int {
        return serverPing.vpnServer.cityName.hashCode()
    }

    override fun toString(): String {
        return "ServerCardModel(serverPing=$serverPing)"
    }
}
