package com.belvelix.ldplib.domain.model

/**
 * The parties a lead is shared with (their consent is asked for on the lead form), with the id
 * of the suggestion they came from and the product they were allocated for.
 */
data class ConsentingPartiesModel(
    val suggestionId: String,
    val productAllocation: String?,
    val consentingParties: List<ConsentingPartyModel>?
)
