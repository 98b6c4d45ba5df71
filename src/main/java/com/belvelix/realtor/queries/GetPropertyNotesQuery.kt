/*
 * Defines a variable-free GraphQL query that fetches the current consumer's property notes,
 * grouped by property, together with the consumer's profile image URL. Apollo sends the text from
 * document() and the ID from id(), reads the field selections through rootField(), and parses the
 * JSON response into the nested Data classes through adapter().
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetPropertyNotesQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetPropertyNotesQuerySelections
import com.belvelix.realtor.type.CollaboratorRoleType
import java.util.Date

class GetPropertyNotesQuery : Query<GetPropertyNotesQuery.Data> {
  override fun adapter(): Adapter<Data> = GetPropertyNotesQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Any two instances are equal because the query has no variables, so one instance can stand in
   * for another; hashCode follows the same rule.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return com.apollographql.apollo3.api.CompiledField.Builder( name = "data", type = com.belvelix.realtor.type.Query.type).selections(GetPropertyNotesQuerySelections.__root).build()
  }

  /**
   * Nothing is written because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val consumer: Consumer?
  ) : Query.Data

  data class Consumer(
    val property_notes: List<Property_note>,
    val profile: Profile?
  )

  data class Property_note(
    val property_id: String,
    val notes: List<Note>
  )

  data class Note(
    val id: String,
    val note: String?,
    val created_date: Date,
    val updated_date: Date,
    val created_by: Created_by?,
    val rating: Int?,
    val type: String?,
    val feedback_provider_name: String?
  )

  data class Created_by(
    val first_name: String?,
    val last_name: String?,
    val role: CollaboratorRoleType?
  )

  data class Profile(
    val image_url: String?
  )

  companion object {
    const val OPERATION_ID: String = "493c497ff96c4171c4fd98c586566f3846a575578166a7d9ed92a5eb8e2cf7ba"

    /**
     * The field names in this text match the data class properties below, so changing one without
     * the other would make the requested fields and the parsed classes disagree.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getPropertyNotes { consumer { property_notes { property_id notes { id note created_date updated_date created_by { first_name last_name role } rating type feedback_provider_name } } profile { image_url } } }"

    const val OPERATION_NAME: String = "getPropertyNotes"
  }
}
