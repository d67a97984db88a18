/*
 * Declares an empty marker interface with no members.
 */
package app.session

interface VpnMarker
