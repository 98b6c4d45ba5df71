/*
 * Two floor plan flags; Serializable so Java serialization can carry it.
 */
package com.belvelix.androidlib.config

import java.io.Serializable

data class RentalFloorPlanConfig(
    val isFloorPlanRedesignEnabled: Boolean,
    val isUnifiedFloorPlanRow: Boolean,
) : Serializable
