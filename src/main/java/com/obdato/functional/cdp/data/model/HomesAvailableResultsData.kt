package com.obdato.functional.cdp.data.model

import com.obdato.functional.ldp.data.model.PrimaryPhotoData
import com.obdato.functional.ldp.data.model.SourceData

/**
 * Every field is nullable, including propertyId.
 */
data class HomesAvailableResultsData(
    val propertyId: String?,
    val advertisers: List<AdvertiserData>?,
    val builder: BuilderData?,
    val promotions: List<PromotionData>?,
    val primaryPhoto: PrimaryPhotoData?,
    val source: SourceData?,
    val specHomesAvailable: List<HomeAvailableData>?,
    val planHomesAvailable: List<HomeAvailableData>?,
)
