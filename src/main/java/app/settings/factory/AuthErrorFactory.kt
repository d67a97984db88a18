/*
 * Error operator that reads an error body as JSON through ResponseErrorParser and turns the
 * resulting ResponseError into an ApiErrorException.
 */
package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import java.io.InputStream

open class AuthErrorFactory : com.cyvano.http.api.ResponseErrorOperator<ResponseError>() {

    /**
     * Declared return type is ApiErrorException, so callers get the concrete type.
     */
    public override fun toThrowable(responseError: ResponseError): ApiErrorException {
        return ApiErrorException(responseError)
    }

    public override fun createBodyMapper(): Func1<InputStream, Observable<ResponseError>> {
        return ResponseErrorParser
    }
}
