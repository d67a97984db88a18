/*
 * Supplies a SendEmailService: get() first pulls an EmailGateway from the injected provider, then
 * provideRepository asks EmailModule to build the service from it and rejects null.
 */
package app.di.provider;

import app.email.gateway.EmailGateway;
import app.email.service.SendEmailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProvidesFactory implements Factory<SendEmailService>
{
    private final EmailModule module;
    private final Provider<EmailGateway> service;
    
    public ServiceProvidesFactory(final EmailModule module, final Provider<EmailGateway> service) {
        this.module = module;
        this.service = service;
    }
    
    public static ServiceProvidesFactory create(final EmailModule emailModule, final Provider<EmailGateway> provider) {
        return new ServiceProvidesFactory(emailModule, provider);
    }
    
    public static SendEmailService provideRepository(final EmailModule emailModule, final EmailGateway emailGateway) {
        final SendEmailService sendEmailService = emailModule.provideSendEmailService(emailGateway);
        Preconditions.checkNotNull(sendEmailService, "Cannot return null from a non-@Nullable @Provides method");
        return sendEmailService;
    }
    
    @Override
    public SendEmailService get() {
        // Both steps repeat on every call, so with AppProvidesFactory upstream the module is asked
        // for a gateway and a service each time; a null service throws NullPointerException.
        return provideRepository(this.module, this.service.get());
    }
}
