package app.http.auth;

import app.settings.factory.AuthErrorFactory;

import com.cyvano.http.api.ApiClientCallTransformer;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import d.a.b_2;

import g.a.a_2;

/**
 * Pairs the call transformer, typed to ResponseError bodies, with an AuthErrorFactory; both are
 * resolved per get().
 */
public final class ErrorProvider implements b_2<LoginApiCall> {

    private final a_2<ApiClientCallTransformer<ResponseError>> apiClientCallTransformer;
    private final a_2<AuthErrorFactory> authErrorFactory;

    public ErrorProvider(a_2<ApiClientCallTransformer<ResponseError>> apiClientCallTransformer, a_2<AuthErrorFactory> authErrorFactory) {
        this.apiClientCallTransformer = apiClientCallTransformer;
        this.authErrorFactory = authErrorFactory;
    }

    public static ErrorProvider create(
            a_2<ApiClientCallTransformer<ResponseError>> apiClientCallTransformer, a_2<AuthErrorFactory> authErrorFactory) {
        return new ErrorProvider(apiClientCallTransformer, authErrorFactory);
    }

    /**
     * Each LoginApiCall gets its own resolution of both suppliers.
     */
    @Override public LoginApiCall get() {
        return new LoginApiCall(apiClientCallTransformer.get(), authErrorFactory.get());
    }
}
