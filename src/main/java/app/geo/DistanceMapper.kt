package app.geo

import app.server.value.PopJoin
import app.settings.GeoLocation
import rx.functions.Func1

/**
 * Adds the distance information to a PopJoin object according to the user location and the location of a PoP
 *
 * @property geoSettings get's information about the current location of the user
 */
class DistanceMapper(private val geoSettings: GeoLocation) : Func1<PopJoin, PopJoinDistance> {

    /**
     * Reads the user location again on every call, so a location change applies to items mapped
     * afterwards.
     */
    override fun call(popJoin: PopJoin): PopJoinDistance {
        val userLatitude = geoSettings.latitude
        val userLongitude = geoSettings.longitude
        val popLatitude = popJoin.pop.latitude
        val popLongitude = popJoin.pop.longitude

        // Distance is in kilometres.
        val distance = haversineDistance(userLatitude, userLongitude, popLatitude, popLongitude)
        return PopJoinDistance(popJoin, distance)
    }
}
