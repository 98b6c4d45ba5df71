/*
 * Apollo compiled selections for a single fee: a type, a display name, an optional partner
 * disclaimer, an amount read through the amount-with-display fragment, a counter with its own
 * bounds, and a list of disclaimer strings. It sits at the bottom of the fee chain and is reached
 * from the fee group fragment's per-fee entries.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowAmountInfo
import com.belvelix.realtor.type.RentalsZillowCounter

/**
 * This object defines all compiled selections for the following fragment:
 * ```
 * fragment RentalsFeeDetailsFragment on RentalsZillowFee {
 *   type
 *   display_name
 *   partner_disclaimer
 *   amount {
 *     __typename
 *     ...RentalsAmountWithDisplayFragment
 *   }
 *   counter {
 *     min
 *     max
 *   }
 *   zillow_disclaimers
 * }
 * ```
 */
object RentalsFeeDetailsFragmentSelections {
  /**
   * __typename comes before the fragment so that the object's type can be matched against
   * possibleTypes before the shared min, max and display_text fields apply.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RentalsZillowAmountInfo",
      possibleTypes = listOf("RentalsZillowAmountInfo")
    ).selections(RentalsAmountWithDisplayFragmentSelections.__root)
    .build()
  )

  /**
   * min is Int! and max is plain Int, so a counter with a lower bound but no upper bound fits the
   * schema, for example min 1 and max null.
   */
  private val __counter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "min",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The last field is [String!]: the list itself may be null, but any entries it holds may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "partner_disclaimer",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = RentalsZillowAmountInfo.type.notNull()
    ).selections(__amount)
    .build(),
    CompiledField.Builder(
      name = "counter",
      type = RentalsZillowCounter.type.notNull()
    ).selections(__counter)
    .build(),
    CompiledField.Builder(
      name = "zillow_disclaimers",
      type = GraphQLString.type.notNull().list()
    ).build()
  )
}
