package app.vpn.network

interface NetworkStateProvider {
    // 1 when connected, 2 otherwise
    fun getNetworkState(): Int
    
    /**
     * The empty named companion lets extensions be declared on NetworkStateProvider.Holder.
     */
    companion object Holder
}
