package app.vpn.model3

data class VpnState(val connectionState: Int, val connectionDescription: String,
                    val dataUsageRecord: VpnDataUsage) {
    /**
     * Empty companion gives extension functions a VpnState.Companion receiver.
     */
    companion object
}
