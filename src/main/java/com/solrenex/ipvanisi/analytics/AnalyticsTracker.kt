/*
 * Contract for an analytics sink. Three setters switch debug mode, crash reporting and opt-out,
 * and one sets the user id. Every other method records a single event, such as a screen view,
 * button tap, feature use, login result, connection failure, rating, protocol choice or
 * split-tunnel change. Several methods overlap in meaning and differ only in the name callers use.
 */
package com.solrenex.ipvanisi.analytics

interface AnalyticsTracker {

    fun setDebugMode(setDebugMode: Boolean)

    fun setCrashReporting(setCrashReporting: Boolean)

    fun setOptOut(optOut: Boolean)

    fun setUserId(value: String)

    fun logScreen(screenName: String)

    fun logAppOpen()

    fun logAppClose()

    fun logButtonTap(value: String)

    fun logFeature(value: String)

    fun logEvent(key: String, value: String)

    fun logProperty(key: String?, value: String?)

    /**
     * The value may be null, so a metric key can be logged without a number.
     */
    fun logMetric(key: String, value: Float?)

    fun logError(key: String?, exception: String?)

    fun logLoginAttempt()

    fun logLoginSuccess()

    /**
     * The message is nullable because LoginFailureAction passes Throwable.message, which is null
     * for errors created without a message.
     */
    fun logLoginError(value: String?)

    fun logSessionStart()

    fun logSessionEnd()

    fun logConnectionFailedCountryCode(newCountryCodeName: String?)

    fun trackLoginSuccess()

    fun trackLoginFailure(errorMessage: String?)

    fun trackServerNameConnectionFailure(vpnServerName: String)

    fun trackSupportWebPageOpened()

    fun trackSupportChatOpened()

    fun trackKnowledgeBaseOpened()

    fun trackSplitTunnelAddition(packageId: String)

    fun trackOpenAppOnConnectRemoval(packageId: String)

    fun trackSupportDepartment(department: String)

    fun trackInternetProtocol(protocol: String)

    fun logScreenView(logAction: String)

    /**
     * The names below are the ones callers use for the events above; FirebaseTracker logs each as
     * that event.
     */
    fun trackScreen(screenName: String)

    fun trackScreenView(screenName: String)

    fun logPageView(screenName: String)

    fun logFeatureUsed(screenName: String)

    fun logRating(userReview: String, rating: Float?)

    fun logFeatureRemoved(packageId: String)

    fun logProtocol(protocol: String)

    fun trackAppWhitelisted(packageId: String)

    fun trackAppRemovedFromWhitelist(packageId: String)

    fun logLoginFailure(errorMessage: String?)

    fun logCountryConnectFailure(countryCode: String?)

    fun logServerConnectFailure(serverName: String)

    fun logRefreshError(errorMessage: String?)

    /**
     * Empty companion object that serves as a receiver for extension members declared on
     * AnalyticsTracker.Companion.
     */
    companion object
}
