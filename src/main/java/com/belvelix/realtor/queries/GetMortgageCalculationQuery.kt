/*
 * Defines a GraphQL query that asks for a mortgage calculation from loan, property tax rate,
 * monthly cost and optional flag inputs. The variables adapter writes the four properties as JSON
 * variables, the response adapter parses the reply into Data, and rootField supplies the selection
 * tree that starts at the root "data" field. Data mirrors the selection set in OPERATION_DOCUMENT,
 * and every response field is nullable.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetMortgageCalculationQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetMortgageCalculationQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetMortgageCalculationQuerySelections
import com.belvelix.realtor.type.LoanInput
import com.belvelix.realtor.type.MonthlyCostsInput
import com.belvelix.realtor.type.MortgageFlags
import com.belvelix.realtor.type.OwnershipExpenseType

/**
 * options is the only nullable input, matching MortgageFlags having no "!" in the document.
 */
data class GetMortgageCalculationQuery(
  val loan: LoanInput,
  val property_tax_rate: Double,
  val costs: MonthlyCostsInput,
  val options: MortgageFlags?
) : Query<GetMortgageCalculationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this instance's properties under the variable
   * names declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetMortgageCalculationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetMortgageCalculationQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is typed with the schema's Query type, and its selections come from the
   * generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  )
  .selections(GetMortgageCalculationQuerySelections.__root)
  .build()

  data class Data(
    val loan_mortgage: Loan_mortgage?
  ) : Query.Data

  data class Loan_mortgage(
    val loan_amount: Int?,
    val rate: Double?,
    val term: Int?,
    val monthly_payment: Int?,
    val monthly_payment_details: List<Monthly_payment_detail>?,
    val total_payment: Int?
  )

  /**
   * Each entry is one item of the monthly payment breakdown, carrying its expense type, amount and
   * display name.
   */
  data class Monthly_payment_detail(
    val type: OwnershipExpenseType?,
    val amount: Int?,
    val display_name: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "1d61094f5d27ec9bbfdb4e21e856162c36a2b8da6b6cdc240e01110c7d065294"

    /**
     * The "$" signs are escaped so the text keeps GraphQL variable references such as $loan
     * instead of Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetMortgageCalculationQuery(\$loan: LoanInput!, \$property_tax_rate: Float!, \$costs: MonthlyCostsInput!, \$options: MortgageFlags) { loan_mortgage(loan: \$loan, property_tax_rate: \$property_tax_rate, costs: \$costs, options: \$options) { loan_amount rate term monthly_payment monthly_payment_details { type amount display_name } total_payment } }"

    const val OPERATION_NAME: String = "GetMortgageCalculationQuery"
  }
}
