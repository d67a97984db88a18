/*
 * Ignores its input and copies the SDK locale's language and country onto the device info, then
 * returns the API update observable. The copy happens at call time, before that observable is
 * subscribed.
 */
package app.session

internal class LocaleUpdater(private val service: VpnSdkImpl) : rx.functions.Func1<String?, rx.Observable<Boolean>> {
    override fun call(param: String?): rx.Observable<Boolean> = updateLocale(param)

    fun updateLocale(param: String?): rx.Observable<Boolean> {
        service.getDeviceInfo().language = service.getSdkConfig().locale.language
        service.getDeviceInfo().country = service.getSdkConfig().locale.country
        return service.getUpdateAll().updateApi()
    }
}
