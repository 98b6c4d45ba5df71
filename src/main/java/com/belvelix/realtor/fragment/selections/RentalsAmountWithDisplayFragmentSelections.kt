package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLString

/**
 * This object defines all compiled selections for the following fragment:
 * ```
 * fragment RentalsAmountWithDisplayFragment on RentalsZillowAmountInfo {
 *   min
 *   max
 *   display_text
 * }
 * ```
 */
object RentalsAmountWithDisplayFragmentSelections {
  /**
   * All three fields are nullable, so min, max and display_text may each be absent. Fee amounts
   * reach these fields through a fragment spread.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "min",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "display_text",
      type = GraphQLString.type
    ).build()
  )
}
