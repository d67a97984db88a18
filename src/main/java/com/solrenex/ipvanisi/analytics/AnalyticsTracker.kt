package com.solrenex.ipvanisi.analytics

interface AnalyticsTracker {

    fun setDebugMode(setDebugMode: Boolean)

    fun setCrashReporting(setCrashReporting: Boolean)

    fun setOptOut(optOut: Boolean)

    fun setUserId(value: String)

    fun logAccountEvent(message: String)

    fun logScreen(screenName: String)

    fun logAppOpen()

    fun logAppClose()

    fun logButtonTap(value: String)

    fun logFeature(value: String)

    fun logSettingChanged(value: String)

    fun logLocation(location: String)

    fun logEvent(key: String, value: String)

    fun logProperty(key: String, value: String)

    /**
     * The value is nullable, so implementations have to accept a missing metric.
     */
    fun logMetric(key: String, value: Float?)

    fun logWarning(value: String)

    fun logError(key: String, exception: String)

    fun logPurchase(value: String)

    fun logServerSearch(value: String)

    fun logServerSelected(server: String)

    fun logLoginAttempt()

    fun logLoginSuccess()

    /**
     * Takes a possibly null message; LoginFailureAction passes the throwable's message, which may
     * be null.
     */
    fun logLoginError(value: String?)

    fun logSessionStart()

    fun logSessionEnd()

    fun logConnect()

    fun logDisconnect()

    fun trackScreen(screenName: String)

    fun trackScreenView(screenName: String)

    fun logFeatureUsed(screenName: String)

    fun logFeatureRemoved(packageId: String)

    fun logProtocol(protocol: String)

    fun trackAppWhitelisted(packageId: String)

    fun trackAppRemovedFromWhitelist(packageId: String)

    companion object
}
