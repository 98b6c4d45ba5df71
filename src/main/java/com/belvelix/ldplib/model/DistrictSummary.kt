/*
 * District summary with an id and a name, both possibly null.
 */
package com.belvelix.ldplib.model

data class DistrictSummary(
val id: String?,
val name: String?
)
