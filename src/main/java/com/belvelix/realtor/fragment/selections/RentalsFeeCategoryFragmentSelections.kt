/*
 * Apollo compiled selections for the fee category fragment: a required display name and a required
 * list of fee groups. Each group is read through the fee group fragment's shared selections after
 * its __typename.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowFeeGroup

/**
 * This object defines all compiled selections for the following fragment:
 * ```
 * fragment RentalsFeeCategoryFragment on RentalsZillowFeeCategory {
 *   display_name
 *   fee_group {
 *     __typename
 *     ...RentalsFeeGroupFragment
 *   }
 * }
 * ```
 */
object RentalsFeeCategoryFragmentSelections {
  /**
   * These selections apply to each element of the fee_group list, not to the list itself.
   */
  private val __fee_group: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowFeeGroup",
      possibleTypes = listOf("RentalsZillowFeeGroup")
    ).selections(RentalsFeeGroupFragmentSelections.__root)
    .build()
  )

  /**
   * fee_group's type is notNull().list().notNull(), a non-null list of non-null groups, written
   * [T!]! in schema terms where T is the group type.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fee_group",
      type = RentalsZillowFeeGroup.type.notNull().list().notNull()
    ).selections(__fee_group)
    .build()
  )
}
