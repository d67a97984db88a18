package app.settings

import com.cyvano.http.api.f_2
import com.cyvano.http.api.l_2
import okhttp3.Request

open class AuthenticatedRequestExecutor(
    requestExecutorFunction: l_2,
    private val authInfo: AccountStore
) : f_2(requestExecutorFunction) {

    override fun a_6(request: Request): Request {
        // Without a stored username the request passes through unchanged.
        if (authInfo.getUsername() == null) {
            return request
        }

        // OkHttp requests are immutable, so this builds a copy and the original stays as it was.
        return request.newBuilder()
            .addHeader("Authorization", "Bearer " + authInfo.getUsername())
            .build()
    }
}
