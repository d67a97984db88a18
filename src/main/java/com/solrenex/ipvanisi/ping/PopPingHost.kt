package com.solrenex.ipvanisi.ping

import com.cyvano.vpn.ping.a_2
import com.solrenex.ipvanisi.model.PopPing

class PopPingHost(val pop: PopPing) : a_2 {

    companion object {
        /**
         * Appends this shared suffix to the pop's h() value to form the ping host name.
         */
        private var hostSuffix = ".vpnservice.example"
    }

    override fun a(): String {
        return pop.vpnPop.h() + hostSuffix
    }
}
