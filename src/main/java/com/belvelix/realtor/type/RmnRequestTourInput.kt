/*
 * Carries a tour request: property_id and timeframe are required, while listing_id defaults to
 * Absent and may be left out.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RmnRequestTourInput (
        val listing_id: Optional<String?> = Optional.Absent,
        val property_id: String,
        val tour_timeframe: RmnTourTimeframeInput
)
