/*
 * Turns a throwable into a user-facing message shown as a toast. handleError picks the text from
 * the exception type, and showMessage hands it to an RxJava 1 Observable that delivers it on the
 * main thread to ErrorToastConsumer, so the toast itself is always made on the main thread
 * whatever thread the caller is on.
 */
package com.solrenex.ipvanisi.login

import android.content.Context
import app.settings.factory.AuthErrorException
import com.cyvano.http.api.CallFailedException
import com.cyvano.http.api.NetworkUnavailableException
import com.cyvano.http.api.ParseResponseException
import com.solrenex.ipvanisi.R
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import timber.log.Timber

class ErrorHandler(val context: Context) {

    fun handleError(throwable: Throwable) {
        // AuthErrorException keeps its own message when it has one; call and parse failures share
        // the unexpected-response text, and any other type gets the unknown-error text.
        val message = when (throwable) {
            is AuthErrorException -> throwable.message ?: context.getString(R.string.login_label_error_unknown)
            is CallFailedException -> context.getString(R.string.generic_label_unexpected_response)
            is ParseResponseException -> context.getString(R.string.generic_label_unexpected_response)
            is NetworkUnavailableException -> context.getString(R.string.generic_label_no_connection)
            else -> context.getString(R.string.login_label_error_unknown)
        }
        // The message is shown before the throwable is passed to Timber.e.
        showMessage(message)
        Timber.e(throwable)
    }

    fun showMessage(message: String) {
        // The toast is not shown here; ErrorToastConsumer shows it once Observable delivers the message.
        Observable.just(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorToastConsumer(this))
    }
}
