package com.belvelix.ldplib.domain.model

/**
 * Model of the floor plans card: the listing's floor plans grouped in tabs (one tab per bedroom
 * count), and the plan to open first.
 */
data class FloorPlanCardModel(
    val listingId: String?,
    val floorPlanTabs: List<FloorPlanTab>?,
    val selectedFloorPlanId: String? = null,
) {
    data class FloorPlanTab(
        val title: String?,
        val floorPlans: List<RentalFloorPlanModel>?,
    )

    val tabs: List<FloorPlanTab>?
        get() = floorPlanTabs

    /** Every plan of every tab, in tab order; null when there are no tabs. */
    val floorPlans: List<RentalFloorPlanModel>?
        get() = floorPlanTabs?.flatMap { it.floorPlans.orEmpty() }

    /** The card shows when at least one tab holds a plan. */
    val shouldShow: Boolean
        get() = !floorPlans.isNullOrEmpty()

    fun shouldShow(): Boolean = shouldShow
}
