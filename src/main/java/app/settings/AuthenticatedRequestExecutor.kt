/*
 * Intercepts outgoing OkHttp requests and attaches a bearer Authorization header built from the
 * access token in the account store.
 */
package app.settings

import com.cyvano.http.api.HttpCallExecutor
import com.cyvano.http.api.RequestInterceptor
import okhttp3.Request

open class AuthenticatedRequestExecutor(
    requestExecutorFunction: HttpCallExecutor,
    private val authInfo: AccountStore
) : RequestInterceptor(requestExecutorFunction) {

    override fun rewriteRequest(request: Request): Request {
        // Without a stored access token the request passes through unchanged.
        if (authInfo.accessToken == null) {
            return request
        }

        // Builds a modified copy; addHeader keeps any Authorization header already present rather
        // than replacing it.
        return request.newBuilder()
            .addHeader("Authorization", "Bearer " + authInfo.accessToken)
            .build()
    }
}
