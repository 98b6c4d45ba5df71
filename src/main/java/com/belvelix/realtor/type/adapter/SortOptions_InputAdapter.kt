/*
 * Writes a SortOptions value as the body of a JSON object, one key for each property whose
 * Optional is Present. Absent properties leave no key at all, which differs from Present(null),
 * which writes an explicit null. The four totals go through the nullable Int adapter and variation
 * goes through the nullable String adapter, always in that fixed order. Reading this type is not
 * supported, and the caller must open and close the enclosing object.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SortOptions

public object SortOptions_InputAdapter : Adapter<SortOptions> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortOptions {
    // Sort options are only ever sent, so reading them from a response is an error.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SortOptions,
  ) {
    // Example: costar_total = Present(5) with all others Absent writes only "costar_total":5,
    // while Present(null) writes "costar_total":null.
    if (value.costar_total is Optional.Present) {
      writer.name("costar_total")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.costar_total as Optional.Present)
    }
    if (value.non_costar_total is Optional.Present) {
      writer.name("non_costar_total")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.non_costar_total as Optional.Present)
    }
    if (value.prioritized_total is Optional.Present) {
      writer.name("prioritized_total")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.prioritized_total as Optional.Present)
    }
    if (value.non_prioritized_total is Optional.Present) {
      writer.name("non_prioritized_total")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.non_prioritized_total as Optional.Present)
    }
    // variation is the only string here; Present("x") writes "variation":"x".
    if (value.variation is Optional.Present) {
      writer.name("variation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.variation as Optional.Present)
    }
  }
}
