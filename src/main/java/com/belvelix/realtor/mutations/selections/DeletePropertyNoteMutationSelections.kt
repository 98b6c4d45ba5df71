/*
 * Describes the selection tree for deleting a property note: the nullable root field takes its
 * input argument from the variable input and reads back the object's __typename and a non-null
 * deleted flag.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DeletedPropertyNote
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLString

object DeletePropertyNoteMutationSelections {
  /**
   * __typename is requested explicitly and is non-null, so whenever the root is present the
   * response names its concrete type alongside deleted.
   */
  private val __property_note_delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_note_delete",
      type = DeletedPropertyNote.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__property_note_delete)
    .build(),
  )
}
