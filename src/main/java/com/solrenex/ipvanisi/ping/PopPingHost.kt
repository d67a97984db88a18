package com.solrenex.ipvanisi.ping

import com.cyvano.vpn.ping.PingTarget
import com.solrenex.ipvanisi.model.PopPing

class PopPingHost(val pop: PopPing) : PingTarget {

    companion object {
        /**
         * Appends this shared suffix to the pop's name to form the ping host name.
         */
        private var hostSuffix = ".vpnservice.example"
    }

    override fun getAddress(): String {
        return pop.vpnPop.name + hostSuffix
    }
}
