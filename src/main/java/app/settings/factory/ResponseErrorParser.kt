package app.settings.factory

import com.cyvano.http.api.k_2
import com.cyvano.vpn.http.api.model.auth.ResponseError
import j.b.o
import j.h_2
import java.io.InputStream

object ResponseErrorParser : o<InputStream, h_2<ResponseError>> {

    override fun a(inputStream: InputStream): h_2<ResponseError> {
        // A new parser is built on every call, and this object holds no state.
        val parser = k_2<ResponseError>(ResponseError::class.java)
        return parser.a(inputStream)
    }
}
