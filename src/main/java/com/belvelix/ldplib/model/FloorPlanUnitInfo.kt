/*
 * Floor-plan unit with optional number and name, beds, and float baths.
 */
package com.belvelix.ldplib.model

data class FloorPlanUnitInfo(
val unitNumber: String?,
val displayName: String?,
val beds: Int,
val baths: Float
)
