/*
 * Carries a search results page's filters, geography, listed properties, total count and view for
 * Gson, with the tracking page name defaulting to srp_list and the site section to for_sale.
 */
package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

data class SrpPayload(
    @SerializedName("filterCriteria")
    private val filterCriteria: Map<String, Any> = emptyMap(),
    @SerializedName("filterSlug")
    private val filterSlug: String = "",
    @SerializedName("geo")
    private val geo: GeoInfo,
    @SerializedName("propertyList")
    private val propertyList: List<PropertyInfo>,
    @SerializedName("totalProperties")
    private val totalCount: Int,
    @SerializedName("view")
    private val view: String,
    @SerializedName("trackingPageName")
    override val trackingPageName: String = "srp_list",
    @SerializedName("trackingSiteSection")
    override val trackingSiteSection: String = "for_sale"
) : RealAnswersPagePayload() {
    companion object
}
