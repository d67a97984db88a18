package app.cache.mapper

import app.cache.store.ServerListSaver
import app.database.ApiCall
import app.db.query.PopDao
import app.core.server.model.Pop
import app.settings.DeviceIdentity
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable
import java.util.LinkedList
import java.util.Locale

/**
 * Stores the PoPs of the [JsonServer] objects received through the API into the database
 *
 * @param storePops takes a list of [Pop] objects and stores it within the database
 */
class PopUpdate (private val storePops: ServerListSaver,
                      getDatabase: ApiCall,
                      private val popDao: PopDao,
                      private val deviceInfo: DeviceIdentity) {

    private val database: ApiCall = getDatabase

    fun storePopList(serverList: List<JsonServer>): Observable<List<Pop>> {
        return storePops.save(generatePops(serverList))
    }

    /**
     * Builds one Pop per server, in list order. Servers with the same PoP name are not merged, so
     * each adds its own entry.
     */
    private fun generatePops(list: List<JsonServer>): List<Pop> {
        val pops = LinkedList<Pop>()
        for (byPopName in list) {
            // Code of the country
            val countryCode = byPopName.country
            // The country name is shown in the language of this same locale, not the default
            // locale.
            val locale = Locale(deviceInfo.language, countryCode)
            val countryName = getCountryName(locale)

            pops.add(Pop.builder()
                    .setName(byPopName.pop)
                    .setCity(byPopName.city)
                    .setCountry(countryName)
                    .setCountryCode(countryCode)
                    .setLat(byPopName.latitude)
                    .setLng(byPopName.longitude)
                    .build())
        }
        return pops
    }

    /**
     * Returns the country name in the locale's own language, for example a German name for a
     * German locale.
     */
    private fun getCountryName(countryLocale: Locale): String = countryLocale.getDisplayCountry(countryLocale)
}
