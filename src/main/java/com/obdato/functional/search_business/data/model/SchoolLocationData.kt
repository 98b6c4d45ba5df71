/*
 * Holds a school's address parts, any of which may be null.
 */
package com.obdato.functional.search_business.data.model

data class SchoolLocationData(
    val city: String?,
    val county: String?,
    val postalCode: String?,
    val state: String?,
    val street: String?,
)
