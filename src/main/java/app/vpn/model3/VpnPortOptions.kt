package app.vpn.model3

/**
 * Data class equality lets PortOptions(443) equal PORT_443, so the shared constants compare by
 * port.
 */
data class PortOptions(val port: Int) {
    companion object {
        @JvmField
        val PORT_53 = PortOptions(53)
        @JvmField
        val PORT_123 = PortOptions(123)
        @JvmField
        val PORT_443 = PortOptions(443)
        @JvmField
        val PORT_1194 = PortOptions(1194)
        @JvmField
        val PORT_3074 = PortOptions(3074)
        @JvmField
        val PORT_8293 = PortOptions(8293)
    }
}
