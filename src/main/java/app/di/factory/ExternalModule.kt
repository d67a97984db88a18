/*
 * Adapts the host's ProviderLocator to the graph. Analytics and log providers come from the
 * locator, tag information is built here, and support comments are sent by e-mail.
 */
package app.di.factory

import app.support.impl.DelegatingLogProvider
import app.support.impl.SupportEmailProvider
import app.support.impl.TagInformationProviderImpl
import support.provider.LogProvider
import support.provider.SupportCommentProvider
import support.provider.SupportProvider
import support.provider.TagInformationProvider
import app.email.service.SendEmailService
import com.vallazo.implementation.ProviderLocator
import com.vallazo.implementation.ZenDeskModule
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class ExternalModule(private val externalLocator: ProviderLocator) {

    @Provides
    @Reusable
    fun provideAnalyticsProvider(): SupportProvider {
        return externalLocator.analyticsProvider
    }

    @Provides
    @Reusable
    fun provideLogProvider(): LogProvider {
        // Wraps the locator's provider instead of returning it directly, and every call passes
        // straight through to it.
        return DelegatingLogProvider(externalLocator.logProvider)
    }

    @Provides
    @Reusable
    fun provideTagInformationProvider(): TagInformationProvider {
        return TagInformationProviderImpl()
    }

    @Provides
    fun provideSupportProvider(emailServiceService: SendEmailService,
                               configuration: ZenDeskModule): SupportCommentProvider {
        return SupportEmailProvider(emailServiceService, configuration.supportEmail, configuration.supportEmailSubject)
    }
}
