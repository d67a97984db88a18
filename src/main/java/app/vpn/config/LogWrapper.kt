/*
 * Sets the tag on the shared AppLogger instance and writes no message.
 */
package app.vpn.config

import app.logging.AppLogger

fun log(tag: String) {
    AppLogger.instance.setTag(tag)
}
