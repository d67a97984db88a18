/*
 * Signals that login is required, wrapping its message, or a default text, in a ResponseError.
 */
package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError

class LoggedOutException(message: String) : ApiErrorException(ResponseError(0, message)) {

    constructor() : this("User must be logged in to complete the operation")
}
