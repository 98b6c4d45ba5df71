/*
 * Apollo compiled selections for the costs fragment: three required object fields, monthly,
 * move_in and base_rent, each asking for __typename and then the cost summary fragment's
 * selections. The three per-field lists are identical, and each wraps the same shared __root, so
 * the shape of a cost summary is set in one place. __typename is selected because a compiled
 * fragment is matched against an object's type name before its fields apply.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowCostSummary

/**
 * This object defines all compiled selections for the following fragment:
 * ```
 * fragment RentalsCostsFragment on RentalsZillowCosts {
 *   monthly {
 *     __typename
 *     ...RentalsCostSummaryFragment
 *   }
 *   move_in {
 *     __typename
 *     ...RentalsCostSummaryFragment
 *   }
 *   base_rent {
 *     __typename
 *     ...RentalsCostSummaryFragment
 *   }
 * }
 * ```
 */
object RentalsCostsFragmentSelections {
  /**
   * The fragment applies when the returned __typename is in possibleTypes; that list holds only
   * the type condition itself, so any object of that one type matches.
   */
  private val __monthly: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowCostSummary",
      possibleTypes = listOf("RentalsZillowCostSummary")
    ).selections(RentalsCostSummaryFragmentSelections.__root)
    .build()
  )

  private val __move_in: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowCostSummary",
      possibleTypes = listOf("RentalsZillowCostSummary")
    ).selections(RentalsCostSummaryFragmentSelections.__root)
    .build()
  )

  private val __base_rent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowCostSummary",
      possibleTypes = listOf("RentalsZillowCostSummary")
    ).selections(RentalsCostSummaryFragmentSelections.__root)
    .build()
  )

  /**
   * Each field references a list declared above it, which is required because object properties
   * initialize from top to bottom.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "monthly",
      type = RentalsZillowCostSummary.type.notNull()
    ).selections(__monthly)
    .build(),
    CompiledField.Builder(
      name = "move_in",
      type = RentalsZillowCostSummary.type.notNull()
    ).selections(__move_in)
    .build(),
    CompiledField.Builder(
      name = "base_rent",
      type = RentalsZillowCostSummary.type.notNull()
    ).selections(__base_rent)
    .build()
  )
}
