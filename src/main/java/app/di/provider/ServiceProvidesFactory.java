package app.di.provider;

import app.email.gateway.EmailGateway;
import app.email.service.SendEmailService;

/**
 * Builds a SendEmailService from EmailModule, using the EmailGateway provider.
 */
public final class ServiceProvidesFactory implements d.a.b_2<SendEmailService>
{
    private final EmailModule module;
    private final g.a.a_2<EmailGateway> service;
    
    public ServiceProvidesFactory(final EmailModule module, final g.a.a_2<EmailGateway> service) {
        this.module = module;
        this.service = service;
    }
    
    public static ServiceProvidesFactory create(final EmailModule emailModule, final g.a.a_2<EmailGateway> provider) {
        return new ServiceProvidesFactory(emailModule, provider);
    }
    
    public static SendEmailService provideRepository(final EmailModule emailModule, final EmailGateway emailGateway) {
        final SendEmailService sendEmailService = emailModule.provideSendEmailService(emailGateway);
        d.a.c_2.a(sendEmailService, "Cannot return null from a non-@Nullable @Provides method");
        return sendEmailService;
    }
    
    @Override
    public SendEmailService get() {
        // No caching: each get() also calls the gateway provider, which itself builds a new
        // gateway every time.
        return provideRepository(this.module, this.service.get());
    }
}
