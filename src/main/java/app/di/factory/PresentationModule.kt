/*
 * Creates the presenters for the three support screens. Each gets interactors from
 * InteractorModule and values read from ZenDeskModule. Every binding is @Reusable, so an instance
 * may be shared between injections but does not have to be.
 */
package app.di.factory

import support.provider.SupportProvider
import support.service.CommentsSupportService
import support.service.SupportRequest
import support.service.TagsRequest
import com.vallazo.implementation.ZenDeskModule
import com.vallazo.presentation.feature.contactSupport.ContactSupportPresenter
import com.vallazo.presentation.feature.contactSupport.ContactSupportPresenterImpl
import com.vallazo.presentation.feature.menu.MainMenuPresenter
import com.vallazo.presentation.feature.menu.MainMenuPresenterImpl
import com.vallazo.presentation.feature.qr.QrContactPresenter
import com.vallazo.presentation.feature.qr.QrContactPresenterImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class PresentationModule {

    @Reusable
    @Provides
    fun provideMainMenuPresenter(
            configuration: ZenDeskModule,
            analyticsProvider: SupportProvider, getTagsInteractor: TagsRequest): MainMenuPresenter {
        // The main menu gets the support tag and the departments list from the configuration, plus
        // the analytics provider and the tag interactor.
        return MainMenuPresenterImpl(configuration.supportTag, configuration.departments, analyticsProvider, getTagsInteractor)
    }

    @Reusable
    @Provides
    fun provideContactSupportPresenter(
            getLogsInteractor: SupportRequest,
            sendCommentsInteractor: CommentsSupportService,
            configuration: ZenDeskModule,
            analyticsProvider: SupportProvider): ContactSupportPresenter {
        // Contact support combines the log interactor and the comment-sending interactor with the
        // configured support URL and the analytics provider.
        return ContactSupportPresenterImpl(getLogsInteractor, sendCommentsInteractor, configuration.supportUrl, analyticsProvider)
    }

    @Reusable
    @Provides
    fun provideQrPresenter(): QrContactPresenter {
        // The QR presenter takes no dependencies.
        return QrContactPresenterImpl()
    }
}
