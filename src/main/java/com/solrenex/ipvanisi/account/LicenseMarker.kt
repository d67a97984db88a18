package com.solrenex.ipvanisi.account

/**
 * Marker interface
 */
interface LicenseMarker
