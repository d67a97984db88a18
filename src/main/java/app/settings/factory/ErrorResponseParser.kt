/*
 * Stateless function that reads an input stream as JSON into an observable of ResponseError,
 * creating a fresh JsonStreamParser on each call.
 */
package app.settings.factory

import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import java.io.InputStream

object ErrorResponseParser : Func1<InputStream, Observable<ResponseError>> {

    override fun call(inputStream: InputStream): Observable<ResponseError> {
        val parser = JsonStreamParser<ResponseError>(ResponseError::class.java)
        return parser.call(inputStream)
    }
}
