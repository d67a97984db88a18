/*
 * Public alias of VpnStateListener that adds no members.
 */
package app.subscription

import app.vpn.VpnStateListener

interface Listener : VpnStateListener
