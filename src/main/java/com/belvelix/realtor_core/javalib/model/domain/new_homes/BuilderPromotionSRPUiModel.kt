/*
 * Holds promotion text for the UI; description and promotionTag can change after construction, and
 * url may be null.
 */
package com.belvelix.realtor_core.javalib.model.domain.new_homes

data class BuilderPromotionSRPUiModel (
    var description: String,
    val headline: String,
    val promotionType: String,
    val url:String? = null,
    var promotionTag: String = ""
)
