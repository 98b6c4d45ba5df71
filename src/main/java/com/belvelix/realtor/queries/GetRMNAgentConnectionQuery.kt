/*
 * Defines a GraphQL query that fetches one RMN agent connection by id, with its status and the
 * connected agent's branding, MLS and contact fields. The Apollo runtime takes the request text,
 * name and id from the companion constants, writes the id variable through the variables adapter,
 * and parses the response into the nested data classes through the response adapter. rootField
 * gives the selection tree starting at the schema's Query type.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetRMNAgentConnectionQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetRMNAgentConnectionQuerySelections
import com.belvelix.realtor.type.RmnConnectionStatus
import java.net.URL

/**
 * The id property is the only variable and is bound to the non-null $id: ID! argument.
 */
data class GetRMNAgentConnectionQuery(
  val id: String
) : Query<GetRMNAgentConnectionQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = com.belvelix.realtor.queries.adapter.GetRMNAgentConnectionQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetRMNAgentConnectionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type= com.belvelix.realtor.type.Query.type).selections(GetRMNAgentConnectionQuerySelections.__root).build()

  /**
   * Nullable properties below mark fields the response may leave null; the others must be present.
   */
  data class Data(
    val rmn_agent_connection: Rmn_agent_connection
  ) : Query.Data

  data class Rmn_agent_connection(
    val id: String,
    val status: RmnConnectionStatus,
    val connected_agent: Connected_agent
  )

  data class Connected_agent(
    val branding: Branding,
    val connected_mls_logo: String?,
    val opt_out_advertising: Boolean?,
    val id: String,
    val connected_mls_source_id: String?,
    val email: Any?
  )

  data class Branding(
    val fullname: String?,
    val avatar: Avatar?,
    val phones: List<Phone?>?,
    val website: URL?,
    val broker: Broker?
  )

  data class Avatar(
    val url: URL?
  )

  data class Phone(
    val type: String,
    val value: String
  )

  data class Broker(
    val logo: URL?,
    val name: String?
  )

  companion object {
    /**
     * The getter rebuilds the string on every access; ${'$'} yields a literal dollar sign so
     * Kotlin does not read $id as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getRMNAgentConnectionQuery(${'$'}id: ID!) { rmn_agent_connection(id: ${'$'}id) { id status connected_agent { branding { fullname avatar { url } phones { type value } website broker { logo name } } connected_mls_logo opt_out_advertising id connected_mls_source_id email } } }"

    const val OPERATION_NAME: String = "getRMNAgentConnectionQuery"

    const val OPERATION_ID: String = "6fa07287556f7591fabafbe8441b63d1b4db4b7decf86829c76dfc7909888756"
  }
}
