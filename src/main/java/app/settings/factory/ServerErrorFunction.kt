/*
 * Error operator for the server list call: parses the error body with ServerErrorParser and
 * chooses an exception type from the ResponseError's code.
 */
package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import java.io.InputStream

open class ServerErrorFunction : com.cyvano.http.api.ResponseErrorOperator<ResponseError>() {

    public override fun toThrowable(responseError: ResponseError): AuthErrorException {
        val code = responseError.code
        // Code 1001 gives ServerUnavailableException, 1105 gives InvalidRequestException, and any
        // other code, such as 500, falls through to ServerErrorException.
        when (code) {
            1001 -> return ServerUnavailableException(responseError)
            1105 -> return InvalidRequestException(responseError)
        }
        return ServerErrorException(responseError)
    }

    public override fun createBodyMapper(): Func1<InputStream, Observable<ResponseError>> {
        return ServerErrorParser
    }

    /**
     * Open so both specific cases extend it; catching ServerErrorException covers all three
     * results.
     */
    open class ServerErrorException(responseError: ResponseError) :
        AuthErrorException(responseError)

    class ServerUnavailableException(responseError: ResponseError) :
        ServerErrorException(responseError)

    class InvalidRequestException(responseError: ResponseError) :
        ServerErrorException(responseError)
}
