/*
 * Enum singleton that configures support services once at startup and then exposes the stored
 * support settings. initialize hands the provider locator to ComponentHolder, caches the email,
 * URL, subject, departments and chat tag base, then starts Zendesk, sets an anonymous identity,
 * and starts Support and the chat SDK. The getters read the cached values and throw
 * ZenDeskModuleNotConfiguredException until initialize has run, so initialize must come first.
 */
package com.vallazo.implementation

import android.app.Application
import com.vallazo.implementation.config.EmailSupportConfiguration
import com.vallazo.implementation.config.ZendeskData
import com.zopim.android.sdk.api.ZopimChat
import app.di.ComponentHolder
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

enum class ZenDeskModule {
    INSTANCE;

    /**
     * Null until initialize stores them; the public getters below turn null into an exception.
     */
    private var supportUrlOrNull: String? = null
    private var supportEmailOrNull: String? = null
    private var supportEmailSubjectOrNull: String? = null
    private var departmentsOrNull: List<String>? = null
    private var chatTagBaseOrNull: String? = null
    /**
     * Unlike the other settings, it defaults to empty and is never set by initialize; callers
     * assign it directly.
     */
    var supportTag: String = ""

    /**
     * Calling it again overwrites all cached settings and reinitializes the SDKs with the new
     * data.
     */
    fun initialize(
        application: Application,
        externalProviderLocator: ProviderLocator,
        emailSupportConfiguration: EmailSupportConfiguration,
        zendeskData: ZendeskData,
        departments: List<String>,
        chatTagBase: String
    ) {

        ComponentHolder.INSTANCE.init(application, externalProviderLocator)
        supportEmailOrNull = emailSupportConfiguration.supportEmail
        supportUrlOrNull = emailSupportConfiguration.supportURL
        supportEmailSubjectOrNull = emailSupportConfiguration.supportEmailSubject
        departmentsOrNull = departments
        chatTagBaseOrNull = chatTagBase

        Zendesk.INSTANCE.init(
            application,
            zendeskData.subDomainURL,
            zendeskData.applicationId,
            zendeskData.oauthClientId
        )
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
        Support.INSTANCE.init(Zendesk.INSTANCE)
        ZopimChat.init(zendeskData.chatAccountKey)
    }

    val departments: List<String> get() = departmentsOrNull ?: throw ZenDeskModuleNotConfiguredException()

    @Suppress("MemberVisibilityCanBePrivate")
    val supportEmail: String get() = supportEmailOrNull ?: throw ZenDeskModuleNotConfiguredException()

    val supportEmailSubject: String get() = supportEmailSubjectOrNull ?: throw ZenDeskModuleNotConfiguredException()

    val supportUrl: String get() = supportUrlOrNull ?: throw ZenDeskModuleNotConfiguredException()

    val chatTagBase: String get() = chatTagBaseOrNull ?: throw ZenDeskModuleNotConfiguredException()

    class ZenDeskModuleNotConfiguredException(message: String = "ZenDeskModule needs to be configured") :
        RuntimeException(message)
}
