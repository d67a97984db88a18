/*
 * Holds the analytics and log providers for ProviderLocator consumers, fixed at construction.
 */
package com.solrenex.ipvanisi.analytics2

import com.vallazo.implementation.ProviderLocator
import support.provider.LogProvider
import support.provider.SupportProvider

class ExternalProviders(
        override val analyticsProvider: SupportProvider,
        override val logProvider : LogProvider
) : ProviderLocator
