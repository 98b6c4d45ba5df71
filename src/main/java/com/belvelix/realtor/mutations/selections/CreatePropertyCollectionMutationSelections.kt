/*
 * Lists the fields that the property-collection creation mutation returns, which are the
 * collection's name and id, both non-null. The result object itself is declared without notNull,
 * so it can be absent.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyCollection

// Selections for CreatePropertyCollectionMutation
object CreatePropertyCollectionMutationSelections {
  private val __property_collection_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collection_name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The argument is named "input" and is bound to the operation variable of the same name, and its
   * sub-selection is declared above so it is already initialized here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_collection_create",
      type = PropertyCollection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      )
    ).selections(__property_collection_create).build()
  )
}
