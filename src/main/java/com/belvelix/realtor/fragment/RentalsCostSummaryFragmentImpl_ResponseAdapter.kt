/*
 * Converts RentalsCostSummaryFragment to and from JSON in two levels. The outer adapter reads
 * display_name and delegates the nested amount object to the Amount adapter, which reads min and
 * max. Unlike the nullable scalars, amount is required, so reading fails when it is missing and
 * writing always nests it as an object.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RentalsCostSummaryFragmentImpl_ResponseAdapter {
  object RentalsCostSummaryFragment : Adapter<com.belvelix.realtor.fragment.RentalsCostSummaryFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "display_name",
      "amount"
    )

    /**
     * Called with the reader already inside the enclosing object. selectName indexes follow
     * RESPONSE_NAMES, and an unmatched result ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsCostSummaryFragment {
      var display_name: String? = null
      var amount: com.belvelix.realtor.fragment.RentalsCostSummaryFragment.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Amount.fromJson in beginObject/endObject calls. Unlike the other fields,
          // no nullable() wrapper is applied here.
          1 -> amount = Amount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.RentalsCostSummaryFragment(
        display_name = display_name,
        amount = amount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.belvelix.realtor.fragment.RentalsCostSummaryFragment) {
      writer.name("display_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)
      writer.name("amount")
      Amount.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  object Amount : Adapter<com.belvelix.realtor.fragment.RentalsCostSummaryFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "min",
      "max"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsCostSummaryFragment.Amount {
      var min: Double? = null
      var max: Double? = null
      // For {"min":1200.0} the loop sets min to 1200.0 and leaves max null, since both bounds are
      // optional.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.RentalsCostSummaryFragment.Amount(
        min = min,
        max = max
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.belvelix.realtor.fragment.RentalsCostSummaryFragment.Amount) {
      writer.name("min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }
}
