/*
 * Carries the string fields that describe one lead conversion, plus passthroughParams as extra
 * key-value pairs.
 */
package com.belvelix.foundation.analytics.model

data class LeadConversionParams(
    val listingStatus: String,
    val marketType: String,
    val leadPlacement: String,
    val leadId: String,
    val ymalResults: String,
    val androidLeadCallSite: String,
    val listingVertical: String,
    val passthroughParams: Map<String, String>,
)
