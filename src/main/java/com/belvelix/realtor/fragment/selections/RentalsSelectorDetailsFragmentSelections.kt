/*
 * Apollo compiled selections for the selector details fragment, which is the top of the rental fee
 * and cost tree. It holds an optional display name, a required fee_overrides object read through
 * the fees fragment, and a required costs object read through the costs fragment. Touching __root
 * initializes the fees and costs selection objects, which in turn reach the category, group, fee,
 * amount and cost summary objects.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowCosts
import com.belvelix.realtor.type.RentalsZillowFees

/**
 * This object defines all compiled selections for the RentalsSelectorDetailsFragment fragment:
 * ```
 *   display_name
 *   fee_overrides {
 *     __typename
 *     ...RentalsFeesFragment
 *   }
 *   costs {
 *     __typename
 *     ...RentalsCostsFragment
 *   }
 * ```
 */
object RentalsSelectorDetailsFragmentSelections {
  /**
   * fee_overrides reuses the whole fees fragment, so it carries the same move_in, monthly and
   * when_used categories.
   */
  private val __fee_overrides: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowFees",
      possibleTypes = listOf("RentalsZillowFees")
    ).selections(RentalsFeesFragmentSelections.__root)
    .build()
  )

  private val __costs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowCosts",
      possibleTypes = listOf("RentalsZillowCosts")
    ).selections(RentalsCostsFragmentSelections.__root)
    .build()
  )

  /**
   * Only display_name may be null here; both object fields use notNull().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fee_overrides",
      type = RentalsZillowFees.type.notNull()
    ).selections(__fee_overrides)
    .build(),
    CompiledField.Builder(
      name = "costs",
      type = RentalsZillowCosts.type.notNull()
    ).selections(__costs)
    .build()
  )
}
