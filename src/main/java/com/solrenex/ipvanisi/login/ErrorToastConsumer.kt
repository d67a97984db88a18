/*
 * Shows each delivered message as a long toast in the error handler's context.
 */
package com.solrenex.ipvanisi.login

import android.widget.Toast
import rx.functions.Action1

internal class ErrorToastConsumer(val errorHandler: ErrorHandler) : Action1<String> {
    override fun call(t: String?) {
        Toast.makeText(errorHandler.context, t, Toast.LENGTH_LONG).show()
    }
}
