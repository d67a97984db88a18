/*
 * Wraps a ResponseError in a throwable whose message is the error's reason, held here in its own
 * private property.
 */
package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError

open class ApiErrorException(responseError: ResponseError) : AuthErrorException(responseError) {

    private val responseError: ResponseError

    init {
        this.responseError = responseError
    }

    override val message: String?
        get() = responseError.reason
}
