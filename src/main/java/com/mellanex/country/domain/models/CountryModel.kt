/*
 * Country record whose fields all default to empty strings, plus a top-level default country code.
 */
package com.mellanex.country.domain.models

import dev.payqa.scaffolding.apicrud.design.models.Model

data class CountryModel(
    val code: String = "",
    val name: String = "",
    val phoneCode: String = "")
    : Model()

const val DEFAULT_COUNTRY = "US"
