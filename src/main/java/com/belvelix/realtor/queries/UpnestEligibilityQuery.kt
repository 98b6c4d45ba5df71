/*
 * Describes one GraphQL query that sends optional evaluation criteria and reads back an
 * eligibility result. The Apollo runtime calls serializeVariables to write the criteria as the
 * query variable and sends the document, then parses the reply through adapter() into Data. Every
 * field in the result may be null, including the eligibility object itself.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.UpnestEligibilityQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.UpnestEligibilityQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.UpnestEligibilityQuerySelections
import com.belvelix.realtor.type.UpnestEvaluationCriteria

/**
 *  UPNest eligibility query.
 */
data class UpnestEligibilityQuery(
  val query: UpnestEvaluationCriteria?
) : Query<UpnestEligibilityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = UpnestEligibilityQuery_ResponseAdapter.Data.obj()

  /**
   * Hands this whole instance to the generated variables adapter, which writes the query property
   * under the variable name used in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = UpnestEligibilityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Roots the selection tree at the schema's Query type, matching the single upnest_eligibility
   * field that the document selects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type).selections(UpnestEligibilityQuerySelections.__root).build()

  data class Data(
    val upnest_eligibility: Upnest_eligibility?
  ) : Query.Data

  data class Upnest_eligibility(
    val is_qualified: Boolean?,
    val model: String?,
    val product_id: String?,
    val provider_id: String?
  )

  companion object {
    const val OPERATION_ID: String = "d2922c72979270e18d6595c5d1cf9ad772137a363256d1a4df34e91a8a948b82"

    const val OPERATION_NAME: String = "UpnestEligibilityQuery"

    val OPERATION_DOCUMENT: String
      get() = "query UpnestEligibilityQuery(\$query: UpnestEvaluationCriteria) { upnest_eligibility(query: \$query) { is_qualified model product_id provider_id } }"
  }
}
