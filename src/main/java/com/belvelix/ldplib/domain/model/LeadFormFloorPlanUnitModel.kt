/*
 * Holds one floor-plan unit's short display values for unit, price, square feet and availability,
 * each paired with a longer content description text.
 */
package com.belvelix.ldplib.domain.model

import java.io.Serializable

data class LeadFormFloorPlanUnitModel(
    val unit: String? = null,
    val price: String? = null,
    val sqft: String? = null,
    val availability: String? = null,
    val unitContentDescription : String ?= null,
    val priceContentDescription : String ?= null,
    val sqftContentDescription : String ?= null,
    val availabilityContentDescription : String ?= null
) : Serializable
