package com.obdato.functional.cdp.data.model

import com.obdato.functional.ldp.data.model.PrimaryPhotoData
import com.obdato.functional.ldp.data.model.SourceData

/**
 * Every field is nullable, including propertyId. The List<*> fields fix no element type, so each
 * element needs a type check.
 */
data class HomesAvailableResultsData(
    val propertyId: String?,
    val advertisers: List<*>?,
    val builder: BuilderData?,
    val promotions: List<*>?,
    val primaryPhoto: PrimaryPhotoData?,
    val source: SourceData?,
    val specHomesAvailable: List<*>?,
    val planHomesAvailable: List<*>?,
)
