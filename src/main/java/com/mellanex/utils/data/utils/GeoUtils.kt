package com.mellanex.utils.data.utils

object GeoUtils {

    /**
     * Converts km to radians for $centerSphere; 10 km gives about 0.001568.
     */
    fun calcKm(km: Double) = km / 6378.1 // earth's radius in km

}
