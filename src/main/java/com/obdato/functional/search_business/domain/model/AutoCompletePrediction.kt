package com.obdato.functional.search_business.domain.model

/**
 * A single location autocomplete prediction.
 *
 * Only [placeId] is required; the other fields are nullable or have defaults.
 */
data class AutoCompletePrediction(
    val placeId: String,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val fullText: String = "",
    val placeTypes: List<String> = emptyList(),
    val distanceMeters: Int? = null,
)
