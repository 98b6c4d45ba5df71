package com.belvelix.ldplib.domain.model

import java.io.Serializable

/**
 * Being Serializable, the units and photo it holds must serialize too.
 */
data class LeadFormFloorPlansModel(
    val floorPlanId: String?,
    val floorPlanName: String?,
    val units: List<LeadFormFloorPlanUnitModel>?,
    val photo: LdpPhotoModel?
) : Serializable
