/*
 * Marker interface with no members, implemented by NetworkChangeCallback.
 */
package com.solrenex.ipvanisi.factory

interface NetworkEventListener
