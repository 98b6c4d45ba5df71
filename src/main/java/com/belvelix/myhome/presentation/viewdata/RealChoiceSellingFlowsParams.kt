/*
 * Groups a chosen location suggestion with session and visitor identifiers into one immutable
 * value.
 */
package com.belvelix.myhome.presentation.viewdata

import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

data class RealChoiceSellingFlowsParams(
    val suggestedLocation: LocationSuggestion,
    val sessionId: String,
    val visitorId: String
)
