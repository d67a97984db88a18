/*
 * Returns true when the given language or the device's stored country differs from the held
 * locale. For example, "en" with locale en_US and device country GB gives true.
 */
package app.session

import java.util.Locale

internal class LocaleChangeDetector(private val service: VpnSdkImpl, private val locale: Locale) : rx.functions.Func1<String?, Boolean> {
    override fun call(param: String?): Boolean = localeChanged(param)

    fun localeChanged(param: String?): Boolean {
        return param != locale.language || service.getDeviceInfo().country != locale.country
    }
}
