package com.mellanex.utils.data.utils

object GeoUtils {

    fun calcKm(km: Double) = km / 6378.1 // the earth's radius, in km

}
