/*
 * Holds housing-market statistics as nested nullable data classes: a fragment with an optional
 * list of entries, each carrying optional attributes with four median figures.
 */
package com.belvelix.realtor.fragment

data class GeoStatisticsFragment(
  val housing_market: Housing_market?
) {
  data class Housing_market(
    val by_prop_type: List<By_prop_type>?
  )

  data class By_prop_type(
    val attributes: Attributes?
  )

  data class Attributes(
    val median_listing_price: Double?,
    val median_sold_price: Double?,
    val median_days_on_market: Double?,
    val median_price_per_sqft: Double?
  )
}
