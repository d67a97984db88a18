package com.cyvano.http.api

/**
 * A response body that could not be parsed into its model.
 */
class ParseResponseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
