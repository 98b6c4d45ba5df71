/*
 * Reads and writes the JSON result of GetMortgageCalculationQuery as a three-level model. Data
 * holds an optional loan_mortgage, whose adapter parses the loan figures and a list of per-expense
 * entries handled by Monthly_payment_detail. Each fromJson pulls keys through selectName into
 * local nullable variables and builds its model once the loop stops. Each toJson writes all keys
 * in the order of its RESPONSE_NAMES. Expense types are decoded by
 * OwnershipExpenseType_ResponseAdapter, and none of the objects keep state between calls.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import com.belvelix.realtor.type.OwnershipExpenseType
import com.belvelix.realtor.type.adapter.OwnershipExpenseType_ResponseAdapter

/**
 * @see GetMortgageCalculationQuery
 */
@Suppress("unused")
object GetMortgageCalculationQuery_ResponseAdapter {
  /**
   * @see GetMortgageCalculationQuery.Data
   */
  @Suppress("TrailingComma", "UnusedVariable", "UNCHECKED_CAST")
  object Data : Adapter<GetMortgageCalculationQuery.Data> {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match on.
     */
    val RESPONSE_NAMES = listOf(
    "loan_mortgage",
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageCalculationQuery.Data {
      var _loan_mortgage: GetMortgageCalculationQuery.Loan_mortgage? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around Loan_mortgage.fromJson, and nullable()
          // turns a JSON null into a null loan_mortgage.
          0 -> _loan_mortgage = Loan_mortgage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMortgageCalculationQuery.Data(
        loan_mortgage = _loan_mortgage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMortgageCalculationQuery.Data) {
      writer.name("loan_mortgage")
      Loan_mortgage.obj().nullable().toJson(writer, customScalarAdapters, value.loan_mortgage)
    }
  }

  /**
   * @see GetMortgageCalculationQuery.Loan_mortgage
   */
  @Suppress("TrailingComma", "UnusedVariable", "UNCHECKED_CAST")
  object Loan_mortgage : Adapter<GetMortgageCalculationQuery.Loan_mortgage> {
    /**
     * These six names map to branches 0 through 5 in fromJson. A new field has to be added here,
     * to the locals, to the when and to toJson together.
     */
    val RESPONSE_NAMES = listOf(
      "loan_amount",
      "rate",
      "term",
      "monthly_payment",
      "monthly_payment_details",
      "total_payment",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageCalculationQuery.Loan_mortgage {
      var _loan_amount: Int? = null
      var _rate: Double? = null
      var _term: Int? = null
      var _monthly_payment: Int? = null
      var _monthly_payment_details: List<GetMortgageCalculationQuery.Monthly_payment_detail>? = null
      var _total_payment: Int? = null

      // Each matched key fills one variable. Any result other than 0 to 5 ends the loop, so keys
      // that never appear leave their variables null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _loan_amount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // rate is the only Double field; loan_amount, term and the payment figures are all read
          // as Int.
          1 -> _rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _term = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _monthly_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() parses each element, list() reads the JSON array and nullable() lets the whole
          // field be null. Elements themselves are read without a nullable wrapper.
          4 -> _monthly_payment_details = Monthly_payment_detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _total_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"loan_amount":300000,"rate":6.5} gives loan_amount=300000 and rate=6.5, with
      // term, both payments and the details list left null.
      return GetMortgageCalculationQuery.Loan_mortgage(
        loan_amount = _loan_amount,
        rate = _rate,
        term = _term,
        monthly_payment = _monthly_payment,
        monthly_payment_details = _monthly_payment_details,
        total_payment = _total_payment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMortgageCalculationQuery.Loan_mortgage) {
      writer.name("loan_amount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.loan_amount)
      writer.name("rate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
      writer.name("term")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.term)
      writer.name("monthly_payment")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.monthly_payment)
      writer.name("monthly_payment_details")
      // Each element goes through obj() wrapped in nullable(), and the whole list through an outer
      // nullable(), so a null list is written as JSON null.
      Monthly_payment_detail.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.monthly_payment_details)
      writer.name("total_payment")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_payment)
    }
  }

  /**
   * @see GetMortgageCalculationQuery.Monthly_payment_detail
   */
  @Suppress("TrailingComma", "UnusedVariable", "UNCHECKED_CAST")
  object Monthly_payment_detail : Adapter<GetMortgageCalculationQuery.Monthly_payment_detail> {
    val RESPONSE_NAMES = listOf(
      "type",
      "amount",
      "display_name",
    )

    /**
     * For example, {"amount":120,"display_name":"Tax"} gives a detail with type null, amount 120
     * and display_name "Tax".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageCalculationQuery.Monthly_payment_detail {
      var _type: OwnershipExpenseType? = null
      var _amount: Int? = null
      var _display_name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter maps the JSON value to an OwnershipExpenseType, and nullable() lets a
          // JSON null leave type null.
          0 -> _type = OwnershipExpenseType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _amount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMortgageCalculationQuery.Monthly_payment_detail(
        type = _type,
        amount = _amount,
        display_name = _display_name
      )
    }

    /**
     * Writes the three keys in the same order as RESPONSE_NAMES, each as an explicit null when its
     * field is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMortgageCalculationQuery.Monthly_payment_detail) {
      writer.name("type")
      OwnershipExpenseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("amount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("display_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)
    }
  }
}
