package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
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
     * Branch numbers in fromJson are positions in this list, so both must be reordered together.
     */
    val RESPONSE_NAMES = listOf(
    "loan_mortgage",
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageCalculationQuery.Data {
      var _loan_mortgage: GetMortgageCalculationQuery.Loan_mortgage? = null

      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _loan_mortgage = Adapters.b(Adapters.d(Loan_mortgage, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMortgageCalculationQuery.Data(
        loan_mortgage = _loan_mortgage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMortgageCalculationQuery.Data) {
      writer.v0("loan_mortgage")
      Adapters.b(Adapters.d(Loan_mortgage, false)).toJson(writer, customScalarAdapters, value.loan_mortgage)
    }
  }

  /**
   * @see GetMortgageCalculationQuery.Loan_mortgage
   */
  @Suppress("TrailingComma", "UnusedVariable", "UNCHECKED_CAST")
  object Loan_mortgage : Adapter<GetMortgageCalculationQuery.Loan_mortgage> {
    /**
     * Six names map to branches 0 through 5 in this order; a new field needs an entry here, a
     * matching branch, and a matching pair in toJson.
     */
    val RESPONSE_NAMES = listOf(
      "loan_amount",
      "rate",
      "term",
      "monthly_payment",
      "monthly_payment_details",
      "total_payment",
    )

    /**
     * Every field starts null and stays null if its key is absent, so the result can hold any mix
     * of set and unset fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageCalculationQuery.Loan_mortgage {
      var _loan_amount: Int? = null
      var _rate: Double? = null
      var _term: Int? = null
      var _monthly_payment: Int? = null
      var _monthly_payment_details: List<GetMortgageCalculationQuery.Monthly_payment_detail?>? = null
      var _total_payment: Int? = null

      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _loan_amount = Adapters.k.fromJson(reader, customScalarAdapters)
          1 -> _rate = Adapters.j_2.fromJson(reader, customScalarAdapters)
          2 -> _term = Adapters.k.fromJson(reader, customScalarAdapters)
          3 -> _monthly_payment = Adapters.k.fromJson(reader, customScalarAdapters)
          // This nested wrapping matches the one in toJson; changing one side alone would make
          // reading and writing disagree on the list's shape.
          4 -> _monthly_payment_details = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Monthly_payment_detail, false)))).fromJson(reader, customScalarAdapters)
          5 -> _total_payment = Adapters.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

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
      // Keys are written in the same order as RESPONSE_NAMES, each followed by its value, even
      // when that value is null.
      writer.v0("loan_amount")
      Adapters.k.toJson(writer, customScalarAdapters, value.loan_amount)
      writer.v0("rate")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.rate)
      writer.v0("term")
      Adapters.k.toJson(writer, customScalarAdapters, value.term)
      writer.v0("monthly_payment")
      Adapters.k.toJson(writer, customScalarAdapters, value.monthly_payment)
      writer.v0("monthly_payment_details")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Monthly_payment_detail, false)))).toJson(writer, customScalarAdapters, value.monthly_payment_details)
      writer.v0("total_payment")
      Adapters.k.toJson(writer, customScalarAdapters, value.total_payment)
    }
  }

  /**
   * @see GetMortgageCalculationQuery.Monthly_payment_detail
   */
  @Suppress("TrailingComma", "UnusedVariable", "UNCHECKED_CAST")
  object Monthly_payment_detail : Adapter<GetMortgageCalculationQuery.Monthly_payment_detail> {
    /**
     * type, amount and display_name fill branches 0, 1 and 2 in that order.
     */
    val RESPONSE_NAMES = listOf(
      "type",
      "amount",
      "display_name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageCalculationQuery.Monthly_payment_detail {
      var _type: OwnershipExpenseType? = null
      var _amount: Int? = null
      var _display_name: String? = null

      // The loop ends on the first result outside 0 to 2.
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _type = Adapters.b(OwnershipExpenseType_ResponseAdapter).fromJson(reader, customScalarAdapters)
          1 -> _amount = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> _display_name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMortgageCalculationQuery.Monthly_payment_detail(
        type = _type,
        amount = _amount,
        display_name = _display_name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMortgageCalculationQuery.Monthly_payment_detail) {
      writer.v0("type")
      Adapters.b(OwnershipExpenseType_ResponseAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.v0("amount")
      Adapters.k.toJson(writer, customScalarAdapters, value.amount)
      writer.v0("display_name")
      Adapters.i.toJson(writer, customScalarAdapters, value.display_name)
    }
  }
}
