package app.vpn.model3

data class ConnectionState(val connectionState: Int, val connectionDescription: String,
                    val dataUsageRecord: VpnDataUsage) {
    /**
     * Empty companion gives extension functions a ConnectionState.Companion receiver.
     */
    companion object
}
