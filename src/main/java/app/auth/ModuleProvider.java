/*
 * A Dagger factory class whose static provideService passes the executor to the mapper's
 * provideExecutor, null-checks it, and returns that same executor typed as a RequestInterceptor.
 */
package app.auth;

import app.settings.AuthenticatedRequestExecutor;

import com.cyvano.http.api.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider implements Factory<RequestInterceptor> {

    public static RequestInterceptor provideService(AuthRequestMapper authRequestMapper, AuthenticatedRequestExecutor authenticatedRequestExecutor) {
        authRequestMapper.provideExecutor(authenticatedRequestExecutor);
        Preconditions.checkNotNull(authenticatedRequestExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // The cast works only if the executor's runtime class implements RequestInterceptor;
        // otherwise it throws a ClassCastException.
        return (RequestInterceptor) authenticatedRequestExecutor;
    }

    @Override
    public RequestInterceptor get() {
        return null;
    }
}
