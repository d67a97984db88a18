/*
 * An unchecked exception with no message or cause, recognised by its type alone.
 */
package com.cyvano.vpn.core.exception

class CouldNotDisconnectException: RuntimeException()
