package app.settings

interface DeviceIdentity {
    /**
     * The UUID has no setter, so callers can read it but never replace it.
     */
    fun getUuid(): String

    fun getDeviceModel(): String

    fun setDeviceModel(deviceModel: String)

    fun getDeviceName(): String

    fun setDeviceName(deviceName: String)
}
