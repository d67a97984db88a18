/*
 * Dagger factory for LoginApiCall that pairs an ApiClientCallTransformer typed to the auth
 * ResponseError model with an AuthErrorFactory. Nothing is resolved when the factory is built;
 * both providers are queried on every get(), and each call returns a new LoginApiCall.
 */
package app.http.auth;

import app.settings.factory.AuthErrorFactory;

import com.cyvano.http.api.ApiClientCallTransformer;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorProvider implements Factory<LoginApiCall> {

    private final Provider<ApiClientCallTransformer<ResponseError>> apiClientCallTransformer;
    private final Provider<AuthErrorFactory> authErrorFactory;

    public ErrorProvider(Provider<ApiClientCallTransformer<ResponseError>> apiClientCallTransformer, Provider<AuthErrorFactory> authErrorFactory) {
        this.apiClientCallTransformer = apiClientCallTransformer;
        this.authErrorFactory = authErrorFactory;
    }

    public static ErrorProvider create(
            Provider<ApiClientCallTransformer<ResponseError>> apiClientCallTransformer, Provider<AuthErrorFactory> authErrorFactory) {
        return new ErrorProvider(apiClientCallTransformer, authErrorFactory);
    }

    /**
     * The transformer must come first and the error factory second, matching the LoginApiCall
     * constructor.
     */
    @Override public LoginApiCall get() {
        return new LoginApiCall(apiClientCallTransformer.get(), authErrorFactory.get());
    }
}
