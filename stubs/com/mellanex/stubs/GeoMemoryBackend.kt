// Stands in for a MongoDB server: mongo-java-server plus $geoWithin with $centerSphere.
package com.mellanex.stubs

import de.bwaldvogel.mongo.backend.CollectionOptions
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import de.bwaldvogel.mongo.backend.memory.MemoryCollection
import de.bwaldvogel.mongo.backend.memory.MemoryDatabase
import de.bwaldvogel.mongo.bson.Document
import kotlin.math.*

class GeoMemoryBackend : MemoryBackend() {

    override fun openOrCreateDatabase(databaseName: String) = object : MemoryDatabase(databaseName, cursorRegistry) {
        override fun openOrCreateCollection(collectionName: String, options: CollectionOptions) =
            object : MemoryCollection(this, collectionName, options, cursorRegistry) {
                override fun documentMatchesQuery(document: Document, query: Document): Boolean = query.all { (key, value) ->
                    if (key == "\$and") (value as List<*>).all { documentMatchesQuery(document, it as Document) }
                    else ((value as? Document)?.get("\$geoWithin") as? Document)?.get("\$centerSphere")?.let { within(document[key], it as List<*>) }
                        ?: super.documentMatchesQuery(document, Document(key, value))
                }
            }
    }
}

/**
 * A document lacking the queried field makes this cast throw, whereas MongoDB just leaves it
 * unmatched. MongoDB also resolves dotted paths and legacy coordinate pairs, which this stub does
 * not.
 */
private fun within(point: Any?, sphere: List<*>): Boolean {
    val (lng, lat, centerLng, centerLat) = ((point as Document)["coordinates"] as List<*> + sphere[0] as List<*>).map { Math.toRadians((it as Number).toDouble()) }
    return acos(minOf(1.0, sin(lat) * sin(centerLat) + cos(lat) * cos(centerLat) * cos(lng - centerLng))) <= (sphere[1] as Number).toDouble()
}
