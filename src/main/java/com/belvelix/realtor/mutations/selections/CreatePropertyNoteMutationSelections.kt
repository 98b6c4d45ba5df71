package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyNote

// Selections for CreatePropertyNoteMutation
object CreatePropertyNoteMutationSelections {
  /**
   * "__typename" is selected like any other field, so the response carries the concrete type name
   * alongside the note data. This list must stay above __root for initialization order.
   */
  private val __property_note_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "property_id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "note",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "created_date",
      type = CompiledGraphQL.b(DateTime.type)
    ).c(),
    CompiledField.Builder(
      name = "updated_date",
      type = CompiledGraphQL.b(DateTime.type)
    ).c()
  )

  /**
   * The "input" argument takes its value from the operation variable "input".
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_note_create",
      type = PropertyNote.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).a()
      )
    ).e(__property_note_create).c()
  )
}
