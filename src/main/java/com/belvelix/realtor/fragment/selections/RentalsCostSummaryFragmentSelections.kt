/*
 * Apollo compiled selections for the cost summary fragment shown below: a nullable display name
 * plus a required amount object with nullable min and max floats. Other fragments embed this
 * __root inside their own inline-fragment entries, so a change here reaches every cost field that
 * reuses it.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowAmountInfo

/**
 * This object defines all compiled selections for the following fragment:
 * ```
 * fragment RentalsCostSummaryFragment on RentalsZillowCostSummary {
 *   display_name
 *   amount {
 *     min
 *     max
 *   }
 * }
 * ```
 */
object RentalsCostSummaryFragmentSelections {
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "min",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * amount uses notNull(), so it reads as a non-null object, while its two children stay nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = RentalsZillowAmountInfo.type.notNull()
    ).selections(__amount)
    .build()
  )
}
