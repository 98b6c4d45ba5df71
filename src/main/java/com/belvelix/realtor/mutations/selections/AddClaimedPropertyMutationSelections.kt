/*
 * Builds the field tree that the add-claimed-property mutation requests, as CompiledSelection
 * lists, with __root as the only public entry. Each private list must be declared above the list
 * that nests it, because object properties are initialized top to bottom.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.ClaimedProperty
import com.belvelix.realtor.type.ClaimedPropertyCreateResult
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString

// Selections for AddClaimedPropertyMutation
object AddClaimedPropertyMutationSelections {
  /**
   * Both fields are notNull, but the claimed_property object that holds them is nullable, so href
   * and property_id are guaranteed only when the object itself is present.
   */
  private val __claimed_property: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __add_claimed_property: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "claimed_property",
      type = ClaimedProperty.type
    ).selections(__claimed_property).build()
  )

  /**
   * The "input" argument is bound to the operation variable named "input" and not to a literal
   * value, so the variable's value is supplied when the mutation runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "add_claimed_property",
      type = ClaimedPropertyCreateResult.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      )
    ).selections(__add_claimed_property).build()
  )
}
