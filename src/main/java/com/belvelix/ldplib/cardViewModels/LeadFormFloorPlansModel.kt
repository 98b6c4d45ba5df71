/*
 * Serializable lead-form floor plan holding its id, display name, unit rows and an optional photo.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.domain.model.LdpPhotoModel
import java.io.Serializable

data class LeadFormFloorPlansModel(
    val floorPlanId: String? = null,
    val floorPlanName: String? = null,
    val units: List<LeadFormFloorPlanUnitModel>? = null,
    val photo: LdpPhotoModel? = null
) : Serializable
