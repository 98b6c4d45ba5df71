/*
 * Apollo compiled selections for a search home's address: a location object holding an address
 * object with six nullable string fields. __root points to __location, which points to __address,
 * so code that walks compiled selections starts at __root and descends.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHomeAddress
import com.belvelix.realtor.type.SearchHomeLocation

object AddressDetailsSelections {
  /**
   * These are leaf fields, and none of them calls notNull(), so each may come back null.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "line",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build()
  )

  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = SearchHomeAddress.type
    ).selections(__address)
    .build()
  )

  /**
   * __root is declared after the lists it uses because object properties initialize in declaration
   * order, and an earlier declaration would capture null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "location",
      type = SearchHomeLocation.type
    ).selections(__location)
    .build()
  )
}
