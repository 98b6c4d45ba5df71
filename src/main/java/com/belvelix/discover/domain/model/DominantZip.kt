/*
 * Holds the city, state and county values, each of which may be null.
 */
package com.belvelix.discover.domain.model

data class DominantZip(
    val city: String?,
    val state: String?,
    val county: String?
)
