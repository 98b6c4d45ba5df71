/*
 * Apollo compiled selections for the fee group fragment: a required type, an optional display name
 * and a required list of fees. Each fee is read through the fee details fragment's shared
 * selections after its __typename. This fragment links the fee category fragment above it to the
 * per-fee selections below.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowFee

/**
 * This object defines all compiled selections for the following fragment:
 * ```
 * fragment RentalsFeeGroupFragment on RentalsZillowFeeGroup {
 *   type
 *   display_name
 *   fees {
 *     __typename
 *     ...RentalsFeeDetailsFragment
 *   }
 * }
 * ```
 */
object RentalsFeeGroupFragmentSelections {
  private val __fees: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowFee",
      possibleTypes = listOf("RentalsZillowFee")
    ).selections(RentalsFeeDetailsFragmentSelections.__root)
    .build()
  )

  /**
   * Unlike the display_name fields in the fee category and fee details fragments, this one lacks
   * notNull(), so a group may arrive without one.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fees",
      type = RentalsZillowFee.type.notNull().list().notNull()
    ).selections(__fees)
    .build()
  )
}
