/*
 * Person decoded from the person service's JSON. Defaults on every field give Kotlin a no-argument
 * constructor.
 */
package com.mellanex.person.domain.models

import dev.payqa.scaffolding.apicrud.design.models.Model

data class FullPersonModel(
    val id: String = "",
    val name: String = "") : Model()
