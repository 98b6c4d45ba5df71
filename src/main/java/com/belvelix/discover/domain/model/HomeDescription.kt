/*
 * Describes a home's size; baths is stored as text while beds is an integer, and every field may
 * be null.
 */
package com.belvelix.discover.domain.model

data class HomeDescription(
    val baths: String?,
    val beds: Int?,
    val lotSqft: Double?,
    val sqft: Double?
)
