/*
 * Converts SearchRentalApplicationStatusInput values to and from a bare JSON string with no
 * surrounding object, using the value's rawValue for output and safeValueOf for input.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SearchRentalApplicationStatusInput

public object SearchRentalApplicationStatusInput_ResponseAdapter :
    Adapter<SearchRentalApplicationStatusInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchRentalApplicationStatusInput {
    // The !! turns a null result from the reader into a NullPointerException; a non-null string is
    // resolved by safeValueOf rather than matched here.
    val rawValue = reader.nextString()!!
    return SearchRentalApplicationStatusInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchRentalApplicationStatusInput,
  ) {
    // Writes only the value, so the caller must already have written the field name.
    writer.value(value.rawValue)
  }
}
