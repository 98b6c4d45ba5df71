/*
 * Describes the selection tree for looking up one home's href and permalink strings by listing id,
 * listing type and property id.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home

public object GetListingLinkQuerySelections {
  /**
   * Both link fields are nullable strings and are the home field's only children.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type 
    ).build(),
    CompiledField.Builder(
      name = "permalink",
      type = GraphQLString.type 
    ).build()
  )

  /**
   * Declared after __home, which it references, since object properties initialize in order. Each
   * argument reads the operation variable with the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type 
    ).arguments(
      listOf(
        CompiledArgument.Builder("listing_id",
          CompiledVariable("listing_id")
        ).build(),
        CompiledArgument.Builder("listing_type",
          CompiledVariable("listing_type")
        ).build(),
        CompiledArgument.Builder("property_id",
          CompiledVariable("property_id")
        ).build()
      )
    )
    .selections(__home)
    .build()
  )
}
