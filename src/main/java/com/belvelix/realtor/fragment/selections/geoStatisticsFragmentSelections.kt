/*
 * Apollo compiled selections for geographic market statistics: housing_market, then by_prop_type
 * filtered to the home type, then an attributes object of four nullable median floats. The lists
 * are declared innermost first, so each outer list can refer to one that is already built.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GroupTypeAttributes
import com.belvelix.realtor.type.HousingMarket
import com.belvelix.realtor.type.HousingMarketPropertyType

object geoStatisticsFragmentSelections {
  /**
   * All four medians are nullable, so a market that is missing one figure still fits.
   */
  private val __attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "median_listing_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "median_sold_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "median_days_on_market",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "median_price_per_sqft",
      type = GraphQLFloat.type
    ).build()
  )

  private val __by_prop_type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attributes",
      type = GroupTypeAttributes.type
    ).selections(__attributes)
    .build()
  )

  /**
   * by_prop_type is [HousingMarketPropertyType], a nullable list of nullable entries. Its type
   * argument is the literal "home" rather than a variable, so every use of this fragment requests
   * the same slice. Apollo also folds arguments into the field's cache key, which keeps this entry
   * apart from other type values.
   */
  private val __housing_market: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "by_prop_type",
      type = HousingMarketPropertyType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "type",
        value = "home"
      ).build()
    ))
    .selections(__by_prop_type)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "housing_market",
      type = HousingMarket.type
    ).selections(__housing_market)
    .build()
  )
}
