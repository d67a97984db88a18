/*
 * Holds one country code replacement, mapping "uk" to "gb".
 */
package app.locale

val countryCodes = mapOf("uk" to "gb")
