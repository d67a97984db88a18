/*
 * Maps each AnalyticsTracker call onto a Firebase Analytics event. Every call builds a fresh
 * Bundle, mostly of string parameters, and logs it under a fixed event name. Many overrides only
 * forward to another method, so several interface calls produce the same event. Which event and
 * keys are sent is set only by the string literals in each body, not by the method names. Booleans
 * are sent as the strings true or false.
 */
package com.solrenex.ipvanisi.tracking.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrenex.ipvanisi.analytics.AnalyticsTracker

/**
 * AnalyticsTracker implementation using Firebase
 */
class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsTracker {

    /**
     * Sends the package id under key add to setting_open_app_on_connect_, the same event that
     * trackOpenAppOnConnectRemoval sends with key remove.
     */
    override fun logFeature(packageId: String) {
        val bundle = Bundle()
        bundle.putString("add", packageId)
        firebaseAnalytics.logEvent("setting_open_app_on_connect_", bundle)
    }

    /**
     * error goes under country_code and username under city, and null arguments are put into the
     * bundle as null values.
     */
    override fun logError(error: String?, username: String?) {
        val bundle = Bundle()
        bundle.putString("country_code", error)
        bundle.putString("city", username)
        firebaseAnalytics.logEvent("connection_failed_country_code_city", bundle)
    }

    /**
     * Forwards to logScreenView, so it emits screen_view with the value ContactUs.
     */
    override fun logSessionStart() {
        logScreenView("ContactUs")
    }

    /**
     * For example, setDebugMode(true) sends is_enabled=true on the setting_scramble event.
     */
    override fun setDebugMode(isEnabled: Boolean) {
        val bundle = Bundle()
        bundle.putString("is_enabled", isEnabled.toString())
        firebaseAnalytics.logEvent("setting_scramble", bundle)
    }

    /**
     * Sends a fixed content_type of web_view. logAppClose sends the same parameter under
     * view_sign_up.
     */
    override fun logSessionEnd() {
        val bundle = Bundle()
        bundle.putString("content_type", "web_view")
        firebaseAnalytics.logEvent("view_forgot_password", bundle)
    }

    override fun logAppClose() {
        val bundle = Bundle()
        bundle.putString("content_type", "web_view")
        firebaseAnalytics.logEvent("view_sign_up", bundle)
    }

    override fun logEvent(vpnServerName: String, vpnServerPopName: String) {
        val bundle = Bundle()
        bundle.putString("server_name", vpnServerName)
        bundle.putString("vpn_pop", vpnServerPopName)
        firebaseAnalytics.logEvent("connection_failed_server", bundle)
    }

    /**
     * Takes no input, and comments_sent is always the string true.
     */
    override fun logAppOpen() {
        val bundle = Bundle()
        bundle.putString("comments_sent", true.toString())
        firebaseAnalytics.logEvent("contact_support", bundle)
    }

    override fun logConnectionFailedCountryCode(newCountryCodeName: String?) {
        val bundle = Bundle()
        bundle.putString("country_code", newCountryCodeName)
        firebaseAnalytics.logEvent("connection_failed_country_code", bundle)
    }

    /**
     * Uses the same keys as logError but logs them under connection_failed_vpn_pop.
     */
    override fun logProperty(error: String?, username: String?) {
        val bundle = Bundle()
        bundle.putString("country_code", error)
        bundle.putString("city", username)
        firebaseAnalytics.logEvent("connection_failed_vpn_pop", bundle)
    }

    /**
     * logScreen and setUserId differ only in event name, connect versus disconnect, and both carry
     * origin.
     */
    override fun logScreen(logAction: String) {
        val bundle = Bundle()
        bundle.putString("origin", logAction)
        firebaseAnalytics.logEvent("connect", bundle)
    }

    override fun setUserId(logAction: String) {
        val bundle = Bundle()
        bundle.putString("origin", logAction)
        firebaseAnalytics.logEvent("disconnect", bundle)
    }

    /**
     * For example, setOptOut(false) sends is_mtu_overridden=false on setting_mtu.
     */
    override fun setOptOut(isEnabled: Boolean) {
        val bundle = Bundle()
        bundle.putString("is_mtu_overridden", isEnabled.toString())
        firebaseAnalytics.logEvent("setting_mtu", bundle)
    }

    override fun setCrashReporting(isEnabled: Boolean) {
        val bundle = Bundle()
        bundle.putString("is_enabled", isEnabled.toString())
        firebaseAnalytics.logEvent("setting_allow_lan", bundle)
    }

    /**
     * A null time is sent as score 0f, and this is the only float parameter in the class. It
     * shares the screen_view event name with logScreenView but uses the feedback and score keys.
     */
    override fun logMetric(userReview: String, time: Float?) {
        val bundle = Bundle()
        bundle.putString("feedback", userReview)
        bundle.putFloat("score", time ?: 0f)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Sends key remove under setting_split_tunnel, pairing with trackSplitTunnelAddition, which
     * sends add.
     */
    override fun logButtonTap(packageId: String) {
        val bundle = Bundle()
        bundle.putString("remove", packageId)
        firebaseAnalytics.logEvent("setting_split_tunnel", bundle)
    }

    /**
     * Success and failure share the login event and are told apart by the success string. Only the
     * failure adds error_message.
     */
    override fun trackLoginSuccess() {
        val bundle = Bundle()
        bundle.putString("success", true.toString())
        firebaseAnalytics.logEvent("login", bundle)
    }

    override fun trackLoginFailure(errorMessage: String?) {
        val bundle = Bundle()
        bundle.putString("success", false.toString())
        bundle.putString("error_message", errorMessage)
        firebaseAnalytics.logEvent("login", bundle)
    }

    /**
     * The server name is stored under the key country_code on connection_failed_server_name.
     */
    override fun trackServerNameConnectionFailure(vpnServerName: String) {
        val bundle = Bundle()
        bundle.putString("country_code", vpnServerName)
        firebaseAnalytics.logEvent("connection_failed_server_name", bundle)
    }

    /**
     * These three differ only in the value passed to logScreenView.
     */
    override fun trackSupportWebPageOpened() {
        logScreenView("SupportWebPage")
    }

    override fun trackSupportChatOpened() {
        logScreenView("SupportChat")
    }

    override fun trackKnowledgeBaseOpened() {
        logScreenView("KnowledgeBase")
    }

    override fun trackSplitTunnelAddition(packageId: String) {
        val bundle = Bundle()
        bundle.putString("add", packageId)
        firebaseAnalytics.logEvent("setting_split_tunnel", bundle)
    }

    override fun trackOpenAppOnConnectRemoval(packageId: String) {
        val bundle = Bundle()
        bundle.putString("remove", packageId)
        firebaseAnalytics.logEvent("setting_open_app_on_connect_", bundle)
    }

    override fun trackSupportDepartment(department: String) {
        val bundle = Bundle()
        bundle.putString("selected_support_department", department)
        firebaseAnalytics.logEvent("chat_with_support", bundle)
    }

    override fun trackInternetProtocol(protocol: String) {
        val bundle = Bundle()
        bundle.putString("protocol", protocol)
        firebaseAnalytics.logEvent("setting_internet_protocol", bundle)
    }

    /**
     * Central screen-view helper, and the target of most screen aliases. The name becomes the
     * screen_view parameter of the screen_view event.
     */
    override fun logScreenView(logAction: String) {
        val bundle = Bundle()
        bundle.putString("screen_view", logAction)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Marks a completed login, so it is the login success event.
     */
    override fun logLoginAttempt() = trackLoginSuccess()

    /**
     * Each one-line override from here on only forwards, so it emits exactly the event of its
     * target method.
     */
    override fun logLoginSuccess() = trackLoginSuccess()

    override fun logLoginError(value: String?) = trackLoginFailure(value)

    override fun logLoginFailure(errorMessage: String?) = trackLoginFailure(errorMessage)

    override fun trackScreen(screenName: String) = logScreenView(screenName)

    override fun trackScreenView(screenName: String) = logScreenView(screenName)

    override fun logPageView(screenName: String) = logScreenView(screenName)

    override fun logFeatureUsed(screenName: String) = logScreenView(screenName)

    /**
     * rating becomes the score parameter through logMetric, with null mapped to 0f.
     */
    override fun logRating(userReview: String, rating: Float?) = logMetric(userReview, rating)

    override fun logFeatureRemoved(packageId: String) = trackOpenAppOnConnectRemoval(packageId)

    override fun logProtocol(protocol: String) = trackInternetProtocol(protocol)

    override fun trackAppWhitelisted(packageId: String) = trackSplitTunnelAddition(packageId)

    /**
     * Forwards to logButtonTap, so removal emits setting_split_tunnel with key remove.
     */
    override fun trackAppRemovedFromWhitelist(packageId: String) = logButtonTap(packageId)

    override fun logCountryConnectFailure(countryCode: String?) = logConnectionFailedCountryCode(countryCode)

    override fun logServerConnectFailure(serverName: String) = trackServerNameConnectionFailure(serverName)

    /**
     * A failed token refresh, in the form of the login failure event.
     */
    override fun logRefreshError(errorMessage: String?) {
        // Uses the same keys as trackLoginFailure but the token_refresh event, so refresh failures
        // are counted apart from login failures.
        val bundle = Bundle()
        bundle.putString("success", false.toString())
        bundle.putString("error_message", errorMessage)
        firebaseAnalytics.logEvent("token_refresh", bundle)
    }
}
