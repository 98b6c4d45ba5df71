package com.belvelix.ldplib

import com.belvelix.realtor.mutations.SubmitLeadYMALMutation

/**
 * The tracking params a "you may also like" home carries on its lead: what the lead manager reads
 * back when the lead is tracked (its delivery, its MLS, new construction and market).
 */
object YMALHomeTrackingUtil {

    fun getYMALHomeTrackingParams(
        result: SubmitLeadYMALMutation.Result,
        comesFromPureMarketListing: Boolean
    ): Map<String, String> {
        val trackingParams = HashMap<String, String>()
        result.lead_attributes?.lead_type?.let { trackingParams["leadDelivery"] = it }
        result.source?.id?.let { trackingParams["listingMls"] = it }
        if (result.flags?.is_new_construction == true) {
            trackingParams["isNewconstruction"] = "y"
        }
        // A home shown under a pure-market listing is tracked in that listing's market.
        (if (comesFromPureMarketListing) "pure" else result.lead_attributes?.market_type)
            ?.let { trackingParams["marketType"] = it }
        return trackingParams
    }
}
