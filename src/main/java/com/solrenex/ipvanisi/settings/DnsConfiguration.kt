package com.solrenex.ipvanisi.settings

/**
 * The DNS setting: 1 is the VPN's DNS, 2 is a third-party DNS.
 */
data class DnsConfiguration(val configuration: Int)
