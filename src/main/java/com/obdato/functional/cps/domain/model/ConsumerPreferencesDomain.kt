/*
 * Holds a user's search preferences in domain form. Every field has a default (null, an empty list
 * or string, or a blank location), so a partly filled instance is valid.
 */
package com.obdato.functional.cps.domain.model

data class ConsumerPreferencesDomain(
    val minBaths: Float? = null,
    val maxBaths: Float? = null,
    val minBeds: Int? = null,
    val maxBeds: Int? = null,
    val intents: List<String> = emptyList(),
    val location: UserSelectedLocation = UserSelectedLocation(),
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val propertyTypes: List<String> = emptyList(),
    val source: String = ""
)
