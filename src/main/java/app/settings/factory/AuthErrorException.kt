/*
 * Base throwable for API errors; its message is the ResponseError's reason.
 */
package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError

open class AuthErrorException(private val responseError: ResponseError) :
    Throwable(responseError.reason) {

    override val message: String?
        get() = responseError.reason
}
