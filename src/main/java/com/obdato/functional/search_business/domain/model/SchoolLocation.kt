/*
 * Holds address parts as nullable strings, so any of them may be absent.
 */
package com.obdato.functional.search_business.domain.model

data class SchoolLocation(
    val city: String?,
    val county: String?,
    val postalCode: String?,
    val state: String?,
    val street: String?,
)
