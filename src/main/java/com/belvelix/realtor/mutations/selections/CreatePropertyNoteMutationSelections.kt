/*
 * Builds the selection for the property-note creation mutation: __typename, the note's ids, its
 * text, and its created and updated dates. Every field is declared notNull, while the root
 * PropertyNote result is nullable.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyNote

// Selections for CreatePropertyNoteMutation
object CreatePropertyNoteMutationSelections {
  /**
   * __typename is requested explicitly alongside the data fields, and every entry is notNull, so
   * all six are guaranteed whenever the note object is present.
   */
  private val __property_note_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updated_date",
      type = DateTime.type.notNull()
    ).build()
  )

  /**
   * The "input" argument is bound to the operation variable "input", and the PropertyNote result
   * type has no notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_note_create",
      type = PropertyNote.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      )
    ).selections(__property_note_create).build()
  )
}
