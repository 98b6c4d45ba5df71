/*
 * Holds a postal address in which every part, from street line to country, may be null.
 */
package com.belvelix.discover.domain.model

data class AddressDetails(
    val city: String?,
    val country: String?,
    val line: String?,
    val postalCode: String?,
    val stateCode: String?,
    val state: String?
)
