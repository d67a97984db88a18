/*
 * Exposes the analytics and log providers passed into ComponentHolder during initialization.
 */
package com.vallazo.implementation

import support.provider.LogProvider
import support.provider.SupportProvider

interface ProviderLocator {
    val analyticsProvider: SupportProvider
    val logProvider: LogProvider
}
