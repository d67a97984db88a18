/*
 * Values ZenDeskModule.initialize passes to Zendesk.init and, for chatAccountKey, ZopimChat.init.
 */
package com.vallazo.implementation.config

data class ZendeskData(
    val subDomainURL: String,
    val applicationId: String,
    val oauthClientId: String,
    val chatAccountKey: String
)
