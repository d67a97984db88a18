package com.solrenex.ipvanisi.vpn

import f.a.c.a_2

object NoOpAction : a_2 {
    /**
     * Does nothing; a completed server switch needs no follow-up.
     */
    override fun run() {

    }
}
