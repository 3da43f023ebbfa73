/*
 * Plain value object, stored as a subdocument inside each establishment document.
 */
package com.mellanex.country.infrastructure.persistence.mongo.entities

data class CountryEntity(
    val code: String,
    val name: String,
    val phoneCode: String)
