/*
 * Describes, as Apollo compiled selections, the fields read back from the create-note mutation.
 * The root field binds its single argument to the operation variable "input". It returns a
 * non-null response holding a success flag and an optional note, and the note nests its creator
 * and the creator's avatar. The lists are built from the innermost outward so that each parent
 * field can pass an already built child list to selections().
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Avatar
import com.belvelix.realtor.type.DateTimeISO
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RmnNote
import com.belvelix.realtor.type.RmnNoteCreateResponse
import com.belvelix.realtor.type.RmnNoteCreator
import com.belvelix.realtor.type.RmnNoteCreatorKind

object CreateRmnNoteMutationSelections {
  /**
   * Kotlin runs an object's property initializers top to bottom, so each child list must be
   * declared above the field that nests it.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "initials",
      type = GraphQLString.type
    )
    .build(),
  )

  /**
   * Only type is non-null here, so id, avatar and name may each come back null; avatar is expanded
   * through __avatar, which asks for initials alone.
   */
  private val __creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = Avatar.type
    )
    .selections(__avatar)
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = RmnNoteCreatorKind.type.notNull()
    )
    .build(),
  )

  /**
   * Every field of the note is declared non-null, including creator, whose sub-fields come from
   * __creator declared above.
   */
  private val __note: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "created_at",
      type = DateTimeISO.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "updated_at",
      type = DateTimeISO.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "creator",
      type = RmnNoteCreator.type.notNull()
    )
    .selections(__creator)
    .build(),
  )

  /**
   * note is nullable while success is not, so a response can carry the outcome with no note
   * object.
   */
  private val __rmn_create_note: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "note",
      type = RmnNote.type
    )
    .selections(__note)
    .build(),
  )

  /**
   * The only public list; "input" appears twice, once as the schema argument name and once as the
   * variable the operation supplies.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rmn_create_note",
      type = RmnNoteCreateResponse.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__rmn_create_note)
    .build(),
  )
}
