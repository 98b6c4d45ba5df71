/*
 * Defines a GraphQL query with no variables that fetches the consumer's agent connections, each
 * with the connected agent's branding and the customer notes grouped by listing. The class hands
 * its operation id, text and name to the Apollo client, writes no variables, and parses the
 * response into the nested data classes through the response adapter. rootField pairs the root
 * Query type with the selection set. The nested classes mirror the field tree of
 * OPERATION_DOCUMENT.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetRmnPropertyNotesQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetRmnPropertyNotesQuerySelections
import com.belvelix.realtor.type.RmnConnectionStatus
import java.net.URL

class GetRmnPropertyNotesQuery : Query<GetRmnPropertyNotesQuery.Data> {
  // All instances are equal: the query has no variables.
  override fun equals(other: Any?): Boolean = other != null && other::class == GetRmnPropertyNotesQuery::class

  /**
   * Uses the class's hash so it agrees with equals, and every instance hashes the same.
   */
  override fun hashCode(): Int = GetRmnPropertyNotesQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetRmnPropertyNotesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      com.belvelix.realtor.type.Query.type
  ).selections(GetRmnPropertyNotesQuerySelections.__root).build()

  /**
   * consumer is nullable, so callers must handle a response without one.
   */
  data class Data(
    val consumer: Consumer?
  ) : Query.Data

  data class Consumer(
    val rmn_agent_connections: List<Rmn_agent_connection>
  )

  data class Rmn_agent_connection(
    val id: String,
    val status: RmnConnectionStatus,
    val connected_agent: Connected_agent,
    val rmn_customer_notes: Rmn_customer_notes
  )

  data class Connected_agent(
    val id: String,
    val branding: Branding
  )

  data class Branding(
    val avatar: Avatar?,
    val fullname: String?
  )

  data class Avatar(
    val initials: String?,
    val url: URL?
  )

  data class Rmn_customer_notes(
    val results: List<Result>,
    val total_count: Int
  )

  data class Result(
    val listing: Listing?,
    val notes: Notes?
  )

  data class Listing(
    val property_id: String,
    val details: List<Detail>?
  )

  data class Detail(
    val text: List<String>?
  )

  /**
   * The inner page of notes has its own results and total_count, separate from the outer
   * Rmn_customer_notes. Result1 names its entries so they do not clash with Result.
   */
  data class Notes(
    val results: List<Result1>,
    val total_count: Int
  )

  /**
   * created_at and updated_at are typed Any, so callers must check or cast them before use.
   */
  data class Result1(
    val id: String,
    val note: String,
    val created_at: Any,
    val updated_at: Any
  )

  companion object {
    const val OPERATION_ID: String =
        "c29b20f661aa08a193e22f2e928e319e5a8f3023deda14335d08c8a8045b1dd5"

    /**
     * The query is one line of text, and its fields line up with the nested data classes above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetRmnPropertyNotesQuery { consumer { rmn_agent_connections { id status connected_agent { id branding { avatar { initials url } fullname } } rmn_customer_notes { results { listing { property_id details { text } } notes { results { id note created_at updated_at } total_count } } total_count } } } }"

    const val OPERATION_NAME: String = "GetRmnPropertyNotesQuery"
  }
}
