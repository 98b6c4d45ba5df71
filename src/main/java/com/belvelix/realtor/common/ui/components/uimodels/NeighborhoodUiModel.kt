/*
 * Holds one neighborhood's display data: the average price is preformatted text, and the boundary
 * may be null when none is available.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class NeighborhoodUiModel(
    val id: Int,
    val name: String,
    val cityName: String,
    val forSaleCount: Int,
    val avgPrice: String,
    val daysOnMarket: Int,
    val schoolUiModel: SchoolUiModel,
    val boundary: BoundaryUiModel?,
    val stateCode: String
)
