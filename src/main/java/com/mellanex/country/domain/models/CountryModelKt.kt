@file:JvmName("CountryModelKt")

package com.mellanex.country.domain.models

const val DEFAULT_COUNTRY = "US"
