/*
 * Converts the JSON response of the mortgage-rate query into nested GetMortgageRateQuery model
 * objects, and writes those objects back as JSON. Each nested adapter handles one level of the
 * tree. Data holds loan_analysis, which holds market, which holds mortgage_data, whose
 * average_rates list holds entries that each carry a loan_type. Every reader matches keys by their
 * index in RESPONSE_NAMES and passes nested objects to the next adapter, wrapped in obj() and
 * nullable(), so any field, object or list may be null. Every writer emits each field name and its
 * value in a fixed order, with nulls included.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "UNCHECKED_CAST",
  "RemoveRedundantQualifierName"
)

package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetMortgageRateQuery

/**
 * Each nested adapter is a singleton object whose only field is a read-only name list, so one
 * instance is shared by all parse and write calls.
 */
object GetMortgageRateQuery_ResponseAdapter {
  /**
   * @see GetMortgageRateQuery.Data
   */
  object Data : Adapter<GetMortgageRateQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns. The when branches below
     * depend on this order, so a reordered or inserted name without renumbered branches would
     * store values in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "loan_analysis"
    )

    /**
     * Reads the fields of a JSON object the reader is already inside, because this method neither
     * begins nor ends the object itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMortgageRateQuery.Data {
      // Starts as null, so a response without this key yields a Data whose loan_analysis is null
      // rather than an error.
      var loan_analysis: GetMortgageRateQuery.Loan_analysis? = null
      // Loops once per matched key. The loop ends when selectName returns a value that the when
      // does not handle, which here is anything other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key appears twice, the later value overwrites the earlier one.
          0 -> loan_analysis = Loan_analysis.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMortgageRateQuery.Data(
        loan_analysis = loan_analysis
      )
    }

    /**
     * Writes only the name and value pair into an object the caller has opened. A null
     * loan_analysis is written as JSON null through the nullable wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMortgageRateQuery.Data
    ) {
      writer.name("loan_analysis")
      Loan_analysis.obj().nullable().toJson(writer, customScalarAdapters,
          value.loan_analysis)
    }
  }

  /**
   * @see GetMortgageRateQuery.Loan_analysis
   */
  object Loan_analysis : Adapter<GetMortgageRateQuery.Loan_analysis> {
    val RESPONSE_NAMES: List<String> = listOf(
      "market"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMortgageRateQuery.Loan_analysis {
      var market: GetMortgageRateQuery.Market? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Descends one level deeper. The Market adapter below parses that object with the same
          // select loop.
          0 -> market = Market.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMortgageRateQuery.Loan_analysis(
        market = market
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMortgageRateQuery.Loan_analysis
    ) {
      writer.name("market")
      Market.obj().nullable().toJson(writer, customScalarAdapters,
          value.market)
    }
  }

  /**
   * @see GetMortgageRateQuery.Market
   */
  object Market : Adapter<GetMortgageRateQuery.Market> {
    val RESPONSE_NAMES: List<String> = listOf(
      "mortgage_data"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMortgageRateQuery.Market {
      var mortgage_data: GetMortgageRateQuery.Mortgage_data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Hands the innermost object to Mortgage_data. A JSON null here leaves mortgage_data
          // null.
          0 -> mortgage_data = Mortgage_data.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMortgageRateQuery.Market(
        mortgage_data = mortgage_data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMortgageRateQuery.Market
    ) {
      writer.name("mortgage_data")
      Mortgage_data.obj().nullable().toJson(writer,
          customScalarAdapters, value.mortgage_data)
    }
  }

  /**
   * @see GetMortgageRateQuery.Mortgage_data
   */
  object Mortgage_data : Adapter<GetMortgageRateQuery.Mortgage_data> {
    /**
     * Indices 0, 1 and 2 map to insurance_rate, property_tax_rate and average_rates, in that
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "insurance_rate",
      "property_tax_rate",
      "average_rates"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMortgageRateQuery.Mortgage_data {
      var insurance_rate: Double? = null
      var property_tax_rate: Double? = null
      var average_rates: List<GetMortgageRateQuery.Average_rate>? = null
      while (true) {
        // Example: for the input {"property_tax_rate": 1.1, "insurance_rate": 0.35}, selectName
        // returns 1 and then 0. Both rates are set whatever the key order, and average_rates stays
        // null because its key never appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> insurance_rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> property_tax_rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list, and an array is parsed element by element with
          // Average_rate. The elements themselves have no nullable wrapper, only the list does.
          2 -> average_rates = Average_rate.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetMortgageRateQuery.Mortgage_data(
        insurance_rate = insurance_rate,
        property_tax_rate = property_tax_rate,
        average_rates = average_rates
      )
    }

    /**
     * The output field order follows these calls, not the order of the keys in the parsed input.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMortgageRateQuery.Mortgage_data
    ) {
      writer.name("insurance_rate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.insurance_rate)
      writer.name("property_tax_rate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.property_tax_rate)
      writer.name("average_rates")
      Average_rate.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.average_rates)
    }
  }

  /**
   * @see GetMortgageRateQuery.Average_rate
   */
  object Average_rate : Adapter<GetMortgageRateQuery.Average_rate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "loan_type",
      "rate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMortgageRateQuery.Average_rate {
      var loan_type: GetMortgageRateQuery.Loan_type? = null
      var rate: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // loan_type is a nested object parsed by the Loan_type adapter, not a plain scalar.
          0 -> loan_type = Loan_type.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMortgageRateQuery.Average_rate(
        loan_type = loan_type,
        rate = rate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMortgageRateQuery.Average_rate
    ) {
      writer.name("loan_type")
      Loan_type.obj().nullable().toJson(writer, customScalarAdapters,
          value.loan_type)
      writer.name("rate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
    }
  }

  /**
   * @see GetMortgageRateQuery.Loan_type
   */
  object Loan_type : Adapter<GetMortgageRateQuery.Loan_type> {
    /**
     * The five names map to indices 0 to 4, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "loan_id",
      "term",
      "display_name",
      "is_va_loan",
      "is_fixed"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMortgageRateQuery.Loan_type {
      // All five scalars start as null, so any key missing from the JSON stays null in the
      // Loan_type that is built.
      var loan_id: String? = null
      var term: Int? = null
      var display_name: String? = null
      var is_va_loan: Boolean? = null
      var is_fixed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> term = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> is_va_loan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_fixed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMortgageRateQuery.Loan_type(
        loan_id = loan_id,
        term = term,
        display_name = display_name,
        is_va_loan = is_va_loan,
        is_fixed = is_fixed
      )
    }

    /**
     * Writes all five names in list order, each followed by its value or by JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMortgageRateQuery.Loan_type
    ) {
      writer.name("loan_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loan_id)
      writer.name("term")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.term)
      writer.name("display_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)
      writer.name("is_va_loan")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_va_loan)
      writer.name("is_fixed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_fixed)
    }
  }
}
