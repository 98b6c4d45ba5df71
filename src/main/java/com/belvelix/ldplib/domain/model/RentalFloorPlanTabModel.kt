/*
 * Pairs a tab title and content description with that tab's floor plans.
 */
package com.belvelix.ldplib.domain.model

data class RentalFloorPlanTabModel(
    val tabTitle: String?,
    val floorPlans: List<RentalFloorPlanModel>?,
    val contentDescription: String,
)
