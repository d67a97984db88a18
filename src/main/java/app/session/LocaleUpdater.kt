package app.session

internal class LocaleUpdater(private val service: VpnSdkImpl) : j.b.o<String?, j.h_2<Boolean>> {
    override fun a(param: String?): j.h_2<Boolean> = updateLocale(param)

    fun updateLocale(param: String?): j.h_2<Boolean> {
        // Device info is written first so the full update runs with the configured locale.
        service.getDeviceInfo().setDeviceName(service.getSdkConfig().locale.language)
        service.getDeviceInfo().setDeviceModel(service.getSdkConfig().locale.country)
        return service.getUpdateAll().execute()
    }
}
