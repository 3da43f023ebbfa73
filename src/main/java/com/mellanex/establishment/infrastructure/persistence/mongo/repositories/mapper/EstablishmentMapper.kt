/*
 * Converts raw BSON documents from the establishments collection into EstablishmentEntity,
 * building the nested country and GeoJSON location through private Document extensions. A missing
 * subdocument reaches those extensions as null.
 */
package com.mellanex.establishment.infrastructure.persistence.mongo.repositories.mapper

import com.mellanex.country.infrastructure.persistence.mongo.entities.CountryEntity
import com.mellanex.establishment.infrastructure.persistence.mongo.entities.EstablishmentEntity
import com.mellanex.utils.data.PointLocation
import org.bson.Document

object EstablishmentMapper {

    fun map(document: Document) = EstablishmentEntity(
        id = document.getObjectId("_id").toString(),
        name = document.getString("name"),
        country = document.get("country", Document::class.java).mapCountry(),
        location = document.get("location", Document::class.java).mapLocation(),
        address = document.getString("address"),
        schedule = document.getList("schedule", String::class.java)
    )

    private fun Document.mapCountry() = CountryEntity(
        code = getString("code"),
        name = getString("name"),
        phoneCode = getString("phoneCode")
    )

    /**
     * Double::class.javaObjectType is the boxed class, which matches the list's elements.
     * Coordinates keep stored order, longitude first, as the repository's filter expects.
     */
    private fun Document.mapLocation() = PointLocation(
        coordinates = getList("coordinates", Double::class.javaObjectType).toTypedArray(),
        type = getString("type")
    )

}
