/*
 * Supplies an EmailGateway: get() resolves the Application from the injected provider and hands
 * it, with the module, to provideService, which asks EmailModule for a gateway on every call and
 * rejects a null result.
 */
package app.di.provider;

import android.app.Application;

import app.email.gateway.EmailGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvidesFactory implements Factory<EmailGateway>
{
    private final Provider<Application> application;
    private final EmailModule module;
    
    public AppProvidesFactory(final EmailModule module, final Provider<Application> application) {
        this.module = module;
        this.application = application;
    }
    
    public static AppProvidesFactory create(final EmailModule emailModule, final Provider<Application> provider) {
        return new AppProvidesFactory(emailModule, provider);
    }
    
    /**
     * Static so the same null check runs without a factory instance; a null from
     * provideEmailGateway throws NullPointerException carrying the message below.
     */
    public static EmailGateway provideService(final EmailModule emailModule, final Application application) {
        final EmailGateway emailGateway = emailModule.provideEmailGateway(application);
        Preconditions.checkNotNull(emailGateway, "Cannot return null from a non-@Nullable @Provides method");
        return emailGateway;
    }
    
    @Override
    public EmailGateway get() {
        return provideService(this.module, this.application.get());
    }
}
