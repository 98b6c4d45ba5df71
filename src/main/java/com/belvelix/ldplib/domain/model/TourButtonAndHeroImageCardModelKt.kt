/*
 * Decides whether a listing shows a hero image: it needs real coordinates, no new-plan or
 * spec-home flag, and one of four statuses.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

fun TourButtonAndHeroImageCardModel.isEligibleForHeroImage() : Boolean {
    // A zero on either axis counts as missing, so latitude 0.0 with longitude -74.0 fails.
    val hasLatLng = latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0

    return if (!(isNewPlan || isNewPlanSpecHome || !hasLatLng)) {
        when (propertyStatus) {
            PropertyStatus.for_sale,
            PropertyStatus.off_market,
            PropertyStatus.recently_sold,
            PropertyStatus.for_rent -> {
                true
            }

            else -> false
        }

    } else {
        false
    }
}
