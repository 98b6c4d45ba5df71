/*
 * Apollo compiled selections for a search home's description: one nullable description object
 * carrying four nullable scalars. They are a string for baths, an integer for beds, and floats for
 * lot_sqft and sqft.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHomeDescription

object HomeDescriptionSelections {
  private val __description: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "baths_consolidated",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "lot_sqft",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * __root refers to __description, so it must stay below it; the reverse order would leave the
   * field with null selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = SearchHomeDescription.type
    ).selections(__description)
    .build()
  )
}
