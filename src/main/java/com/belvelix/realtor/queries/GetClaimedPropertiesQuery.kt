/*
 * Describes a GraphQL query that takes no variables and fetches the user's claimed properties, for
 * the Apollo Kotlin runtime. The runtime gets the operation text or id from the companion
 * constants and writes no variables. It parses the response through the generated response adapter
 * into Data, whose nested classes mirror the selection set field for field.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetClaimedPropertiesQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetClaimedPropertiesQuerySelections

class GetClaimedPropertiesQuery() : Query<GetClaimedPropertiesQuery.Data> {
  /**
   * Only the class is compared, so any two instances are equal, which fits a query with no fields
   * and agrees with hashCode below.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so the writer receives nothing.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetClaimedPropertiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  ).selections(GetClaimedPropertiesQuerySelections.__root).build()

  /**
   * The nullable property lets a response with a null claimed_properties still parse into Data.
   */
  data class Data(
    val claimed_properties: Claimed_properties?
  ) : Query.Data

  data class Claimed_properties(
    val total: Int,
    val claimed_properties_list: List<Claimed_properties_list>
  )

  data class Claimed_properties_list(
    val href: String,
    val property_id: String
  )

  companion object {
    /**
     * Fixed identifier that id() returns for this operation, alongside the document text.
     */
    const val OPERATION_ID: String =
        "5de39a53f18ece47a6089b3f1e2bceb33769bd207db6f83943042e17c154ab28"

    /**
     * A getter, so the string is produced on each read, and its field names must stay in step with
     * the data classes above.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetClaimedProperties { claimed_properties { total claimed_properties_list { href property_id } } }"

    const val OPERATION_NAME: String = "GetClaimedProperties"
  }
}
