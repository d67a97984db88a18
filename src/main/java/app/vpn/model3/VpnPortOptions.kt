package app.vpn.model3

/**
 * Data class equality lets VpnPortOptions(443) equal PORT_443, so the shared constants compare by
 * port.
 */
data class VpnPortOptions(val port: Int) {
    companion object {
        @JvmField
        val PORT_53 = VpnPortOptions(53)
        @JvmField
        val PORT_123 = VpnPortOptions(123)
        @JvmField
        val PORT_443 = VpnPortOptions(443)
        @JvmField
        val PORT_1194 = VpnPortOptions(1194)
        @JvmField
        val PORT_3074 = VpnPortOptions(3074)
        @JvmField
        val PORT_8293 = VpnPortOptions(8293)
    }
}
