/*
 * Serializable row for one floor-plan unit that pairs each short visible value with a fuller
 * accessibility description; every field is optional and defaults to null.
 */
package com.belvelix.ldplib.cardViewModels

import java.io.Serializable

data class LeadFormFloorPlanUnitModel(
    val unit: String? = null,
    val price: String? = null,
    val sqft: String? = null,
    val availability: String? = null,
    val unitContentDescription: String? = null,
    val priceContentDescription: String? = null,
    val sqftContentDescription: String? = null,
    val availabilityContentDescription: String? = null
) : Serializable
