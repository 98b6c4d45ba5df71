/*
 * Holds an optional description whose four fields, baths, beds, lot size and floor size, are each
 * nullable.
 */
package com.belvelix.realtor.fragment

data class HomeDescription(
  val description: Description?
) {
  data class Description(
    val baths_consolidated: String?,
    val beds: Int?,
    val lot_sqft: Double?,
    val sqft: Double?
  )
}
