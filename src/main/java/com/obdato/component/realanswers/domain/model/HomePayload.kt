/*
 * Describes the home hub page for RealAssist, with Gson-serialized tracking page and site-section
 * names that default to home and for_sale.
 */
package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Home hub payload.
 */
data class HomePayload(
    @SerializedName("trackingPageName")
    override val trackingPageName: String = "home",
    @SerializedName("trackingSiteSection")
    override val trackingSiteSection: String = "for_sale"
) : RealAnswersPagePayload() {

    companion object
}
