/*
 * Defines a GraphQL query that looks up the consumer's referral lead by email and phone number and
 * returns its agent assignments, each with agent and broker contact details. The nested data
 * classes follow the query document's selection set field for field. The response adapter parses
 * the reply into Data. The variables adapter writes this instance's email and phone_number as the
 * request variables.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetAgentAssignedQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetAgentAssignedQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetAgentAssignedQuerySelections
import java.util.Date

/**
 * Both variables are nullable because the document declares them as optional String, so either one
 * can be sent as null.
 */
data class GetAgentAssignedQuery(
  val email: String?,
  val phone_number: String?,
) : Query<GetAgentAssignedQuery.Data> {
  data class Data(
    val consumer: Consumer?,
  ) : Query.Data

  data class Consumer(
    val referral_lead: Referral_lead?,
  )

  data class Referral_lead(
    val id: String,
    val assignments: List<Assignment>,
    val created_at: Date?,
    val updated_at: Date?,
  )

  data class Assignment(
    val id: String,
    val agent: Agent,
    val active: Boolean,
    val created_at: Date?,
    val updated_at: Date?,
  )

  data class Agent(
    val id: String,
    val broker: Broker,
    val name: String?,
    val email: String?,
    val phone: String?,
  )

  data class Broker(
    val id: String,
    val name: String?,
    val email: String?,
    val phone: String?,
  )

  companion object {
    /**
     * Returned by id() to identify this exact operation text, kept alongside the document it
     * names.
     */
    const val OPERATION_ID: String =
        "b7b182b07e51103856b7415328793c853b5e0197cf0e397d63ff3bcf4a45ca98"

    const val OPERATION_NAME: String = "getAgentAssigned"

    /**
     * Each ${'$'} yields a literal dollar sign, so $email and $phone_number reach GraphQL intact
     * instead of being read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getAgentAssigned(${'$'}email: String, ${'$'}phone_number: String) { consumer { referral_lead(email: ${'$'}email, phone_number: ${'$'}phone_number) { id assignments { id agent { id broker { id name email phone } name email phone } active created_at updated_at } created_at updated_at } } }"
  }

  override fun id(): String = GetAgentAssignedQuery.OPERATION_ID

  override fun document(): String = GetAgentAssignedQuery.OPERATION_DOCUMENT

  override fun name(): String = GetAgentAssignedQuery.OPERATION_NAME

  /**
   * Pairs the schema's Query type with the generated root selections, giving the field tree that
   * responses are matched against.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
  )
  .selections(selections = GetAgentAssignedQuerySelections.__root)
  .build()

  override fun adapter(): Adapter<GetAgentAssignedQuery.Data> =
      GetAgentAssignedQuery_ResponseAdapter.Data.obj()

  /**
   * Delegates to the variables adapter with this instance, which supplies the email and
   * phone_number values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAgentAssignedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
}
