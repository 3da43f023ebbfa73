/*
 * GeoJSON-shaped point. The test stores type "Point" with coordinates as longitude, then latitude.
 */
package com.mellanex.utils.data

class PointLocation(
    val coordinates: Array<Double>,
    val type: String)
