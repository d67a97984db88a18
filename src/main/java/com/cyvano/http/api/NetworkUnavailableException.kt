package com.cyvano.http.api

/**
 * An HTTP call refused because no network is available.
 */
class NetworkUnavailableException : RuntimeException("No network available")
