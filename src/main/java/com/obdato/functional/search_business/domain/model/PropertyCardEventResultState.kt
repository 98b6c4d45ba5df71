package com.obdato.functional.search_business.domain.model

/**
 * Every list defaults to empty, so a default instance holds no properties.
 */
data class PropertyCardEventResultState(
    val savedListings: List<Any> = emptyList(), //todo:: update it
    val viewedProperties: List<Any> = emptyList(), //todo:: update it
    val contactedProperties: List<Any> = emptyList(), //todo:: update it
)
