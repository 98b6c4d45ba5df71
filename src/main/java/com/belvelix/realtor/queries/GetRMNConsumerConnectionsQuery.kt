/*
 * Describes a GraphQL query, with no variables, for the consumer's agent connections, including
 * each agent's branding, phones, broker and MLS fields. The nested data classes mirror the
 * selection tree from Data down to Phone and Broker, and the adapter from adapter() fills them
 * from the response JSON. id(), document() and name() hand the companion constants to the Apollo
 * runtime, and rootField() gives the same selections as a compiled field tree.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetRMNConsumerConnectionsQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetRMNConsumerConnectionsQuerySelections
import com.belvelix.realtor.type.RmnConnectionStatus
import java.net.URL

/**
 * query GetRMNConsumerConnectionsQuery {
 *   consumer {
 *     rmn_agent_connections {
 *       id
 *       status
 *       connected_agent {
 *         id
 *         branding {
 *           fullname
 *           avatar {
 *             url
 *           }
 *           phones {
 *             type
 *             value
 *           }
 *           website
 *           broker {
 *             logo
 *             name
 *           }
 *         }
 *         connected_mls_logo
 *         opt_out_advertising
 *         connected_mls_source_id
 *         email
 *       }
 *     }
 *   }
 * }
 */
class GetRMNConsumerConnectionsQuery() : Query<GetRMNConsumerConnectionsQuery.Data> {

  /**
   * With no variables, every instance of this exact class equals every other one; a subclass
   * instance is not equal, because the runtime classes are compared.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == GetRMNConsumerConnectionsQuery::class.java

  /**
   * The hash is built from the class only, so every instance gets the same value, which matches
   * equals.
   */
  override fun hashCode(): Int = GetRMNConsumerConnectionsQuery::class.hashCode()

  /**
   * A null consumer means there is no connection list at all, which differs from an empty list.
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
    val connected_agent: Connected_agent
  )

  /**
   * email is typed Any?, so callers must check its runtime type before using it.
   */
  data class Connected_agent(
    val id: String,
    val branding: Branding,
    val connected_mls_logo: String?,
    val opt_out_advertising: Boolean?,
    val connected_mls_source_id: String?,
    val email: Any?
  )

  /**
   * The agent's branding information.
   */
  data class Branding(
    val fullname: String?,
    val avatar: Avatar?,
    val phones: List<Phone>?,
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
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // this operation does not have any variables
  }

  /**
   * obj() wraps the generated Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetRMNConsumerConnectionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.belvelix.realtor.type.Query.type)
    .selections(GetRMNConsumerConnectionsQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "6cf7ac14bf0950d1e70a198edc5b607e2414b11c8bb6c46ce37c2e48d7bd293a"

    // Holds the same text as the class comment, on one line, and its operation name matches
    // OPERATION_NAME.
    val OPERATION_DOCUMENT: String
      get() = "query GetRMNConsumerConnectionsQuery { consumer { rmn_agent_connections { id status connected_agent { id branding { fullname avatar { url } phones { type value } website broker { logo name } } connected_mls_logo opt_out_advertising connected_mls_source_id email } } } }"

    const val OPERATION_NAME: String = "GetRMNConsumerConnectionsQuery"
  }
}
