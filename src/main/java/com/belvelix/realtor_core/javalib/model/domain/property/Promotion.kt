package com.belvelix.realtor_core.javalib.model.domain.property

import java.io.Serializable

/**
 * A builder promotion of the community a listing belongs to, as the search result gives it.
 */
data class Promotion(
    val headline: String?,
    val description: String?,
    val href: String?,
    val promotionType: String?,
) : Serializable
