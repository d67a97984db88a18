package app.geo

/**
 * Retrieves the distance in kilometers between two latitude and longitudes
 *
 * @param lat1 the first latitude
 * @param lon1 the first longitude
 * @param lat2 the second latitude
 * @param lon2 the second longitude
 * @return the distance in kilometers between the latitude and longitude
 */
fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    // The earth is treated as a sphere, so one degree of latitude is about 111.19 km.
    val R = 6371.0 // Radius of the earth in km

    val latDistance = Math.toRadians(lat2 - lat1)
    val lonDistance = Math.toRadians(lon2 - lon1)
    val a = Math.pow(Math.sin(latDistance / 2), 2.0) +
            Math.pow(Math.sin(lonDistance / 2), 2.0) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
    // Gives the central angle in radians. With a clamped to 1, antipodal points give pi, about
    // 20015 km.
    val c = 2 * Math.asin(Math.sqrt(a))
    return R * c
}
