/*
 * Serializes the variables of GetMortgageCalculationQuery into request JSON. It writes loan,
 * property_tax_rate, costs and options in that order and hands the three object inputs to their
 * input adapters. Only the writing direction works, because fromJson throws.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import com.belvelix.realtor.type.adapter.LoanInput_InputAdapter
import com.belvelix.realtor.type.adapter.MonthlyCostsInput_InputAdapter
import com.belvelix.realtor.type.adapter.MortgageFlags_InputAdapter

/**
 * @see GetMortgageCalculationQuery
 */
@Suppress("unused")
object GetMortgageCalculationQuery_VariablesAdapter : Adapter<GetMortgageCalculationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageCalculationQuery {
    // error() throws IllegalStateException, so any attempt to read these variables from JSON fails
    // immediately.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMortgageCalculationQuery) {
    writer.name("loan")
    LoanInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.loan)
    writer.name("property_tax_rate")
    // property_tax_rate goes through the non-null DoubleAdapter, so it is always written as a
    // number.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.property_tax_rate)
    writer.name("costs")
    MonthlyCostsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.costs)
    writer.name("options")
    // Only options is wrapped in nullable(), so a null value is written as JSON null, while loan
    // and costs are always written as objects.
    MortgageFlags_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.options)
  }
}
