/*
 * Declares the nearby search. It takes latitude before longitude and returns one page of
 * establishments, with the page's size and index taken from pageable.
 */
package com.mellanex.establishment.infrastructure.persistence.mongo.repositories

import com.mellanex.establishment.infrastructure.persistence.mongo.entities.EstablishmentEntity
import org.springframework.data.domain.Page
import org.springframework.data.domain.Pageable

interface EstablishmentMongoRepository {
    fun findAllNearByLatitudeAndLongitude(latitude: Double, longitude: Double, pageable: Pageable): Page<EstablishmentEntity>
}
