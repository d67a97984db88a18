package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError
import j.b.o
import j.h_2
import java.io.InputStream

open class AuthErrorFunction : com.cyvano.http.api.h_2<ResponseError>() {

    /**
     * Every error from this source becomes UnauthorizedErrorException, regardless of its code.
     */
    public override fun b(responseError: ResponseError): AuthErrorException {
        return UnauthorizedErrorException(responseError)
    }

    public override fun a(): o<InputStream, h_2<ResponseError>> {
        return ErrorResponseParser
    }

    /**
     * The subtype lets callers catch this case apart from other AuthErrorException kinds.
     */
    class UnauthorizedErrorException(responseError: ResponseError) :
        AuthErrorException(responseError)
}
