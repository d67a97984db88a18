package app.auth;

import app.settings.AuthenticatedRequestExecutor;

import com.cyvano.http.api.RequestInterceptor;

import d.a.b_2;
import d.a.c_2;

public final class ModuleProvider implements b_2<RequestInterceptor> {

    /**
     * The mapper is handed the executor before it is returned, so the mapper holds that same
     * instance.
     */
    public static RequestInterceptor provideService(AuthRequestMapper authRequestMapper, AuthenticatedRequestExecutor authenticatedRequestExecutor) {
        authRequestMapper.provideExecutor(authenticatedRequestExecutor);
        c_2.a(authenticatedRequestExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // Throws ClassCastException unless the executor also implements RequestInterceptor.
        return (RequestInterceptor) authenticatedRequestExecutor;
    }

    @Override
    public RequestInterceptor get() {
        return null;
    }
}
