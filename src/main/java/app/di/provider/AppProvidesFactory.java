package app.di.provider;

import android.app.Application;

import app.email.gateway.EmailGateway;

/**
 * Builds an EmailGateway from EmailModule, with Application taken from the provider at call time.
 */
public final class AppProvidesFactory implements d.a.b_2<EmailGateway>
{
    private final g.a.a_2<Application> application;
    private final EmailModule module;
    
    public AppProvidesFactory(final EmailModule module, final g.a.a_2<Application> application) {
        this.module = module;
        this.application = application;
    }
    
    public static AppProvidesFactory create(final EmailModule emailModule, final g.a.a_2<Application> provider) {
        return new AppProvidesFactory(emailModule, provider);
    }
    
    public static EmailGateway provideService(final EmailModule emailModule, final Application application) {
        final EmailGateway emailGateway = emailModule.provideEmailGateway(application);
        d.a.c_2.a(emailGateway, "Cannot return null from a non-@Nullable @Provides method");
        return emailGateway;
    }
    
    @Override
    public EmailGateway get() {
        // No caching: every get() calls the module again and may return a new gateway.
        return provideService(this.module, this.application.get());
    }
}
