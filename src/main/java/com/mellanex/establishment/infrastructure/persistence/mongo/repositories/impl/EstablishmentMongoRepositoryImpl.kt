/*
 * Serves a paged "nearby" lookup of establishments through the raw MongoDB collection, whose name
 * comes from EstablishmentEntity's @Document annotation. It ensures a 2dsphere index, fetches one
 * page with a sphere filter, and counts all matches with a second query so PageImpl can report
 * totals.
 */
package com.mellanex.establishment.infrastructure.persistence.mongo.repositories.impl

import com.mongodb.client.model.Filters
import com.mongodb.client.model.Indexes
import com.mellanex.establishment.infrastructure.persistence.mongo.entities.EstablishmentEntity
import com.mellanex.establishment.infrastructure.persistence.mongo.repositories.EstablishmentMongoRepository
import com.mellanex.establishment.infrastructure.persistence.mongo.repositories.mapper.EstablishmentMapper
import com.mellanex.utils.data.utils.GeoUtils
import org.springframework.data.domain.Page
import org.springframework.data.domain.PageImpl
import org.springframework.data.domain.Pageable
import org.springframework.data.mongodb.core.MongoTemplate
import org.springframework.data.mongodb.core.mapping.Document
import org.springframework.stereotype.Repository

@Repository
class EstablishmentMongoRepositoryImpl(
    private val mongoTemplate: MongoTemplate
) : EstablishmentMongoRepository {


    override fun findAllNearByLatitudeAndLongitude(
        latitude: Double,
        longitude: Double,
        pageable: Pageable
    ): Page<EstablishmentEntity> =
        mongoTemplate.getCollection(EstablishmentEntity::class.java.getAnnotation(Document::class.java).collection)
            .run {
                // A geo-within-sphere filter on "location" needs this index, and it is requested
                // again on every call.
                createIndex(Indexes.geo2dsphere("location"))
                // establishments within a 10 km radius of the given point
                val filters = Filters.geoWithinCenterSphere(
                    "location",
                    longitude,
                    latitude,
                    GeoUtils.calcKm(10.0)
                )
                // Page numbers start at zero, so page 2 of size 20 skips 40 documents. The total
                // count reruns the same filter without skip or limit.
                find(Filters.and(filters))
                    .skip(pageable.pageNumber * pageable.pageSize)
                    .limit(pageable.pageSize)
                    .map { EstablishmentMapper.map(it) }
                    .toList()
                    .let { data -> PageImpl(data, pageable, find(filters).count().toLong()) }
            }


}
