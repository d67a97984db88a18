/*
 * Builds the support interactors from provider bindings: one fetches logs, one sends comments, and
 * one looks up chat tags.
 */
package app.di.factory

import support.provider.LogProvider
import support.provider.SupportCommentProvider
import support.provider.TagInformationProvider
import support.service.ChatTagsRepository
import support.service.CommentsSupportService
import support.service.CommentsSupportServiceImpl
import support.service.SupportRequest
import support.service.SupportRequestImpl
import support.service.TagsRequest
import com.vallazo.implementation.ZenDeskModule
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class InteractorModule {

    @Reusable
    @Provides
    fun provideGetLogsInteractor(logProvider: LogProvider): SupportRequest {
        return SupportRequestImpl(logProvider)
    }

    @Reusable
    @Provides
    fun provideSendCommentsInteractor(logProvider: LogProvider, supportProvider: SupportCommentProvider): CommentsSupportService {
        // The constructor takes its arguments in the opposite order from this method: the comment
        // provider comes first and the log provider second.
        return CommentsSupportServiceImpl(supportProvider, logProvider)
    }

    @Reusable
    @Provides
    fun provideGetTagsInteractor(tagInformationProvider: TagInformationProvider,
                                 configuration: ZenDeskModule): TagsRequest {
        // The tag lookup combines device tag information with the chatTagBase value from
        // ZenDeskModule.
        return ChatTagsRepository(tagInformationProvider, configuration.chatTagBase)
    }
}
