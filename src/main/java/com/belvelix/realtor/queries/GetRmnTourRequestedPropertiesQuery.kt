/*
 * Defines a GraphQL query with no variables that fetches the current consumer's id and the list of
 * properties it has requested tours for, each with a property id, listing id and status. The
 * Apollo runtime sends the query using the id, document and name. It then parses the JSON reply
 * into Data through the generated response adapter, and rootField describes the selection tree.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.adapter.GetRmnTourRequestedPropertiesQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetRmnTourRequestedPropertiesQuerySelections

class GetRmnTourRequestedPropertiesQuery : Query<GetRmnTourRequestedPropertiesQuery.Data> {
  companion object {
    const val OPERATION_ID: String = "b8a6aab1709291982d9bbb376e20faf0065dae664c79c1896379093ca920246a"

    val OPERATION_DOCUMENT: String
      get() = "query GetRmnTourRequestedProperties { consumer { id rmn_tour_requested_properties { property_id listing_id status } } }"

    const val OPERATION_NAME: String = "GetRmnTourRequestedProperties"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing, because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetRmnTourRequestedPropertiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
      .selections(GetRmnTourRequestedPropertiesQuerySelections.__root)
      .build()

  /**
   * Instances hold no fields, so any two are interchangeable and equality compares only the
   * runtime class; hashCode hashes the class to match.
   */
  override fun `equals`(other: Any?): Boolean = other != null && other::class == GetRmnTourRequestedPropertiesQuery::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The consumer is nullable, so a reply without a consumer parses to null.
   */
  data class Data(
    val consumer: Consumer?
  ) : Query.Data

  data class Consumer(
    val id: String,
    val rmn_tour_requested_properties: List<Rmn_tour_requested_property>
  )

  /**
   * Only property_id is required; listing_id and status may be null for any entry.
   */
  data class Rmn_tour_requested_property(
    val property_id: String,
    val listing_id: String?,
    val status: String?
  )
}
