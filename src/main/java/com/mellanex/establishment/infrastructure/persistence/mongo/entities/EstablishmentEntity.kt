/*
 * Maps documents of the establishments collection. Country is embedded as a subdocument. The test
 * stores location's coordinates as longitude, then latitude.
 */
package com.mellanex.establishment.infrastructure.persistence.mongo.entities

import com.mellanex.country.infrastructure.persistence.mongo.entities.CountryEntity
import com.mellanex.utils.data.PointLocation
import org.springframework.data.mongodb.core.mapping.Document

@Document(collection = "establishments")
data class EstablishmentEntity(
    val id: String,
    val name: String,
    val country: CountryEntity,
    val location: PointLocation,
    val address: String,
    val schedule: List<String>)
