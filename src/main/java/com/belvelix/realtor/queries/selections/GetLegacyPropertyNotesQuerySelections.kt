/*
 * Describes the Apollo compiled selection tree for the legacy property-notes query, which passes
 * no arguments and reads everything under the user root field. The nesting runs user,
 * property_notes, notes, created_by, and each level's list is handed to its parent field's
 * selections builder. Child lists sit above their parents because object properties initialize in
 * text order, and a parent built before its child would embed an uninitialized value.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Collaborator
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyNoteDetail
import com.belvelix.realtor.type.PropertyNotes
import com.belvelix.realtor.type.User

public object GetLegacyPropertyNotesQuerySelections {
  /**
   * Author fields of a note; all three are nullable, so a note may carry no name or role.
   */
  private val __created_by: List<CompiledSelection> = listOf(
    CompiledField.Builder("first_name", type = GraphQLString.type)
    .build(),
    CompiledField.Builder("last_name", type = GraphQLString.type)
    .build(),
    CompiledField.Builder("role", type = CollaboratorRoleType.type)
    .build()
  )

  /**
   * Each note must have an id and both timestamps; its text, author, rating, type and feedback
   * provider may be null.
   */
  private val __notes: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder("note", type = GraphQLString.type)
    .build(),
    CompiledField.Builder("created_date", type = DateTime.type.notNull())
    .build(),
    CompiledField.Builder("updated_date", type = DateTime.type.notNull())
    .build(),
    CompiledField.Builder("created_by", type = Collaborator.type)
    .selections(__created_by)
    .build(),
    CompiledField.Builder("rating", type = GraphQLInt.type)
    .build(),
    CompiledField.Builder("type", type = GraphQLString.type)
    .build(),
    CompiledField.Builder("feedback_provider_name", type = GraphQLString.type)
    .build()
  )

  /**
   * Both notes here and property_notes below are non-null lists of non-null items, so no entries
   * show up as an empty list rather than null.
   */
  private val __property_notes: List<CompiledSelection> = listOf(
    CompiledField.Builder("property_id", type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder("notes", type = PropertyNoteDetail.type.notNull().list().notNull())
    .selections(__notes)
    .build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("property_notes", type = PropertyNotes.type.notNull().list().notNull())
    .selections(__property_notes)
    .build()
  )

  /**
   * The user root field is nullable, so the whole property_notes tree may be absent from a
   * response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", type = User.type)
    .selections(__user)
    .build()
  )
}
