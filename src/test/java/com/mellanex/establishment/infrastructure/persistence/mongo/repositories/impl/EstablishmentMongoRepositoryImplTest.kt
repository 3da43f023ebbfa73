/*
 * Runs the repository against an in-memory Mongo server with geo matching. It seeds three
 * establishments due north of one point and pages the nearby search one item at a time.
 */
package com.mellanex.establishment.infrastructure.persistence.mongo.repositories.impl

import com.mellanex.stubs.GeoMemoryBackend
import com.mongodb.client.MongoClients
import de.bwaldvogel.mongo.MongoServer
import org.bson.Document
import org.junit.Assert.*
import org.junit.Test
import org.springframework.data.domain.PageRequest
import org.springframework.data.mongodb.core.MongoTemplate

class EstablishmentMongoRepositoryImplTest {

    @Test
    fun findsThoseWithin10Km() {
        val server = MongoServer(GeoMemoryBackend())
        val template = MongoTemplate(MongoClients.create("mongodb://127.0.0.1:${server.bind().port}"), "test")
        // On the 6378.1 km radius that GeoUtils uses, 0.0898° of latitude is about 9.996 km and
        // 0.0899° about 10.008 km, so these offsets straddle a 10 km limit.
        for ((name, north) in listOf("here" to 0.0, "edge" to 0.0898, "out" to 0.0899))
            template.getCollection("establishments").insertOne(Document.parse("""{name: "$name", address: "", schedule: [],
                country: {code: "", name: "", phoneCode: ""}, location: {type: "Point", coordinates: [-3.7, ${40.4 + north}]}}"""))
        fun page(index: Int) = EstablishmentMongoRepositoryImpl(template)
            .findAllNearByLatitudeAndLongitude(40.4, -3.7, PageRequest.of(index, 1)).run { "$number/$totalElements${content.map { it.name }}" }
        assertEquals(listOf("0/2[here]", "1/2[edge]"), listOf(page(0), page(1)))
        server.shutdown()
    }
}
