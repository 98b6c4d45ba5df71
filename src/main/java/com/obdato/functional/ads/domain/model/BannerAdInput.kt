/*
 * Domain input for a banner slot. Only totalResults is required, and every other field defaults to
 * null.
 */
package com.obdato.functional.ads.domain.model

data class BannerAdInput(
    val adInstance: Int? = null,
    val searchType: String? = null,
    val totalResults: Int,
    val seenAdInstance: Int? = null,
    val customTargetingInput: CustomTargetingInput?=null,
    val countyFips : String? = null
)
