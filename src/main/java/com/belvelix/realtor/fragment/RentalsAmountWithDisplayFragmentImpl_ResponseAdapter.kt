/*
 * Reads and writes the RentalsAmountWithDisplayFragment fields as JSON. fromJson collects min, max
 * and display_text by key, and toJson writes them back in the same fixed order.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RentalsAmountWithDisplayFragmentImpl_ResponseAdapter {
  object RentalsAmountWithDisplayFragment : Adapter<com.belvelix.realtor.fragment.RentalsAmountWithDisplayFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "min",
      "max",
      "display_text"
    )

    /**
     * Expects the reader to be inside the object already, since no beginObject call is made here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsAmountWithDisplayFragment {
      var min: Double? = null
      var max: Double? = null
      var display_text: String? = null
      // selectName returns the key's position in RESPONSE_NAMES, which picks the branch, and any
      // other result ends the loop. Absent keys stay null, so {"max":2500.0} gives a null min and
      // a max of 2500.0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> display_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.RentalsAmountWithDisplayFragment(
        min = min,
        max = max,
        display_text = display_text
      )
    }

    /**
     * Nulls are written explicitly, so every key appears in the output even when it is unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.RentalsAmountWithDisplayFragment) {
      writer.name("min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("display_text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_text)
    }
  }
}
