/*
 * Describes the selection set of a query that reads notes on properties under the consumer field.
 * The nesting runs from consumer to property_notes per property, then to individual notes with
 * their author, next to the consumer's profile image. No field here takes arguments.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Collaborator
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.ConsumerProfile
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyNoteDetail
import com.belvelix.realtor.type.PropertyNotes

object GetPropertyNotesQuerySelections {
  /**
   * Author of a note: a nullable first and last name and a nullable CollaboratorRoleType role.
   */
  private val __created_by: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "first_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "last_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "role",
      type = CollaboratorRoleType.type
    ).build()
  )

  /**
   * For each note, id, created_date and updated_date are non-null, while the note text,
   * created_by, rating, type and feedback_provider_name may each be null.
   */
  private val __notes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updated_date",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_by",
      type = Collaborator.type
    ).selections(__created_by)
      .build(),
    CompiledField.Builder(
      name = "rating",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "feedback_provider_name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per property: a non-null property_id and a non-null list of non-null notes, so a property with
   * no notes can only come back as an empty list.
   */
  private val __property_notes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notes",
      type = PropertyNoteDetail.type.notNull().list().notNull()
    ).selections(__notes)
      .build()
  )

  /**
   * The profile carries only a nullable image_url.
   */
  private val __profile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image_url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * property_notes is a non-null list of non-null entries, while profile is nullable.
   */
  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_notes",
      type = PropertyNotes.type.notNull().list().notNull()
    ).selections(__property_notes)
      .build(),
    CompiledField.Builder(
      name = "profile",
      type = ConsumerProfile.type
    ).selections(__profile)
      .build()
  )

  /**
   * consumer itself is nullable, so a null consumer carries neither property_notes nor profile,
   * even though property_notes is non-null inside it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type
    ).selections(__consumer)
      .build()
  )
}
