package app.settings.factory

import com.cyvano.vpn.http.api.model.auth.ResponseError
import j.b.o
import j.h_2
import java.io.InputStream

open class AuthErrorFactory : com.cyvano.http.api.h_2<ResponseError>() {

    /**
     * Every response error becomes ApiErrorException, whatever its code.
     */
    public override fun b(responseError: ResponseError): ApiErrorException {
        return ApiErrorException(responseError)
    }

    public override fun a(): o<InputStream, h_2<ResponseError>> {
        return ResponseErrorParser
    }
}
