/*
 * Declares device identity: a read-only uuid plus mutable country and language.
 */
package app.settings

interface DeviceIdentity {
    val uuid: String

    var country: String

    var language: String
}
