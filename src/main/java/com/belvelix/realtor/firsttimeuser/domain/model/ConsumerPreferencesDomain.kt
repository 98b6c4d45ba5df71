package com.belvelix.realtor.firsttimeuser.domain.model

/**
 * This data class represents the data clients that needs to be send to the BE.
 */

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
    val source: String = "",
)
