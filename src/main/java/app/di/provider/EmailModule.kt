/*
 * Wires up e-mail sending. The Application backs an intent-based EmailGateway, which
 * GatewaySendEmailService wraps as the SendEmailService. Both bindings are unscoped, so each
 * injection creates new instances.
 */
package app.di.provider

import android.app.Application
import app.email.intent.IntentEmailGateway
import app.email.gateway.EmailGateway
import app.email.service.GatewaySendEmailService
import app.email.service.SendEmailService
import dagger.Module
import dagger.Provides

@Module
class EmailModule {

    @Provides
    fun provideEmailGateway(application: Application): EmailGateway {
        return IntentEmailGateway(application)
    }

    @Provides
    fun provideSendEmailService(emailGateway: EmailGateway): SendEmailService {
        return GatewaySendEmailService(emailGateway)
    }
}
