/*
 * Defines an Apollo GraphQL query that fetches mortgage figures for a postal code: insurance rate,
 * property tax rate and average rates per loan type. The Query methods give Apollo the id, text
 * and name from the companion object. They write the postal_code variable through the variables
 * adapter and parse the response into the nested Data classes through the response adapter. Every
 * response field is nullable, so any level of the tree may be absent.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetMortgageRateQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetMortgageRateQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetMortgageRateQuerySelections

/**
 * A null postal_code is still sent as the $postal_code variable, which the document passes as the
 * location argument.
 */
data class GetMortgageRateQuery(
    val postal_code: String?
) : Query<GetMortgageRateQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetMortgageRateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * obj() wraps the Data adapter so it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetMortgageRateQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.belvelix.realtor.type.Query.type)
        .selections(selections = GetMortgageRateQuerySelections.__root)
        .build()

    data class Data(
    val loan_analysis: Loan_analysis?
  ) : Query.Data

    data class Loan_analysis(
    val market: Market?
  )

    data class Market(
    val mortgage_data: Mortgage_data?
  )

    data class Mortgage_data(
    val insurance_rate: Double?,
    val property_tax_rate: Double?,
    val average_rates: List<Average_rate>?
  )

    data class Average_rate(
    val loan_type: Loan_type?,
    val rate: Double?
  )

    data class Loan_type(
    val loan_id: String?,
    val term: Int?,
    val display_name: String?,
    val is_va_loan: Boolean?,
    val is_fixed: Boolean?
  )

    companion object {
    const val OPERATION_ID: String = "e675513289eea94a318c9eb399a90afc150a0cda968bec01365e399b4e380a79"

    const val OPERATION_NAME: String = "GetMortgageRate"

    /**
     * Field names here must match the Data classes and the selections, because the adapters read
     * the response by these names.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMortgageRate(\$postal_code: String) { loan_analysis(location: \$postal_code) { market { mortgage_data { insurance_rate property_tax_rate average_rates { loan_type { loan_id term display_name is_va_loan is_fixed } rate } } } } }"
  }
}
