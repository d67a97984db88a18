/*
 * Error operator that parses an error body with ErrorResponseParser and always maps the
 * ResponseError to UnauthorizedErrorException, whatever its code.
 */
package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import java.io.InputStream

open class AuthErrorFunction : com.cyvano.http.api.ResponseErrorOperator<ResponseError>() {

    public override fun toThrowable(responseError: ResponseError): AuthErrorException {
        return UnauthorizedErrorException(responseError)
    }

    public override fun createBodyMapper(): Func1<InputStream, Observable<ResponseError>> {
        return ErrorResponseParser
    }

    /**
     * As a distinct subtype, it can be caught separately from other AuthErrorException kinds.
     */
    class UnauthorizedErrorException(responseError: ResponseError) :
        AuthErrorException(responseError)
}
