/*
 * Hands back the given authenticated request executor unchanged, typed as a RequestInterceptor.
 */
package app.auth

import app.settings.AuthenticatedRequestExecutor
import com.cyvano.http.api.RequestInterceptor

class AuthRequestMapper {
    fun provideExecutor(authRequestExecutorFunction: AuthenticatedRequestExecutor): RequestInterceptor {
        return authRequestExecutorFunction
    }
}
