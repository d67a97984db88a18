package com.cyvano.http.api

/**
 * An HTTP call that did not get a response.
 */
class CallFailedException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
