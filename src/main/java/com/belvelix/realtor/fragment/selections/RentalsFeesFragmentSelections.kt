/*
 * Apollo compiled selections for the fees fragment: three required fee category objects, move_in,
 * monthly and when_used, each requesting __typename and the fee category fragment's selections.
 * Following the shared lists downward gives the full fee tree: a category, then its list of
 * groups, then each group's list of fees, then each fee's amount and counter. The three per-field
 * lists are identical, so a change to the shape of a category belongs in the category fragment
 * rather than here.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowFeeCategory

/**
 * This object defines all compiled selections for the following fragment:
 * ```
 * fragment RentalsFeesFragment on RentalsZillowFees {
 *   move_in {
 *     __typename
 *     ...RentalsFeeCategoryFragment
 *   }
 *   monthly {
 *     __typename
 *     ...RentalsFeeCategoryFragment
 *   }
 *   when_used {
 *     __typename
 *     ...RentalsFeeCategoryFragment
 *   }
 * }
 * ```
 */
object RentalsFeesFragmentSelections {
  /**
   * __typename is the value checked against possibleTypes before the category fragment's fields
   * are applied.
   */
  private val __move_in: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowFeeCategory",
      possibleTypes = listOf("RentalsZillowFeeCategory")
    ).selections(RentalsFeeCategoryFragmentSelections.__root)
    .build()
  )

  private val __monthly: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowFeeCategory",
      possibleTypes = listOf("RentalsZillowFeeCategory")
    ).selections(RentalsFeeCategoryFragmentSelections.__root)
    .build()
  )

  private val __when_used: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowFeeCategory",
      possibleTypes = listOf("RentalsZillowFeeCategory")
    ).selections(RentalsFeeCategoryFragmentSelections.__root)
    .build()
  )

  /**
   * __root is kept below the three lists because object properties initialize in declaration
   * order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "move_in",
      type = RentalsZillowFeeCategory.type.notNull()
    ).selections(__move_in)
    .build(),
    CompiledField.Builder(
      name = "monthly",
      type = RentalsZillowFeeCategory.type.notNull()
    ).selections(__monthly)
    .build(),
    CompiledField.Builder(
      name = "when_used",
      type = RentalsZillowFeeCategory.type.notNull()
    ).selections(__when_used)
    .build()
  )
}
