/*
 * Describes the selection tree for deleting a note through rmn_delete_note: input comes from the
 * variable input, and the non-null response carries a non-null success flag.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.RmnNoteDeleteResponse

object DeleteRmnNoteMutationSelections {
  private val __rmn_delete_note: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * Unlike the property deletes, this root is non-null, so a null result does not fit the declared
   * type; the outcome is read from success alone.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rmn_delete_note",
      type = RmnNoteDeleteResponse.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__rmn_delete_note)
    .build(),
  )
}
