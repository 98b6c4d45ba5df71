/*
 * Identifies a property and a listing together with the tour timeframe options offered.
 */
package com.obdato.functional.agent.presentation.model

data class RequestTourUiModel(
    val propertyId: String,
    val listingId: String,
    val timeframes: List<TimeframeOption>,
)
