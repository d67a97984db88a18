package com.solrenex.ipvanisi.job

import io.reactivex.functions.Action
import k.a.b_2

/**
 * A shared singleton passed to doOnComplete, so each completed run logs one line.
 */
object ServerListSuccessAction : Action {
    override fun run() {
        b_2.c("Servers job ran successfully")
    }
}
