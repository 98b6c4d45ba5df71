/*
 * Serializable set of search filters; every field is a nullable String, so range bounds like
 * beds_min and price_max stay as text.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import java.io.Serializable

data class LeadRecentSearchQuery(
    val beds_min: String?,
    val beds_max: String?,
    val baths_min: String?,
    val baths_max: String?,
    val price_min: String?,
    val price_max: String?,
    val city: String?,
    val state_code: String?,
    val prop_type: String?,
    val sqft_min: String?,
    val radius: String?,
): Serializable
