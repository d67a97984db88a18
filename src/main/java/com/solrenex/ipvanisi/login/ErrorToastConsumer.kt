package com.solrenex.ipvanisi.login

import android.widget.Toast
import j.b.b_2

internal class ErrorToastConsumer(val errorHandler: ErrorHandler) : b_2<String> {
    /**
     * Shows the given text as a long toast using the handler's context; t may be null.
     */
    override fun a(t: String?) {
        Toast.makeText(errorHandler.context, t, Toast.LENGTH_LONG).show()
    }
}
