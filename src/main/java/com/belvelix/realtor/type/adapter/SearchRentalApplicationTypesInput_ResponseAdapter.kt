/*
 * Maps SearchRentalApplicationTypesInput to and from a plain JSON string: reading passes the token
 * to safeValueOf, and writing emits rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SearchRentalApplicationTypesInput

public object SearchRentalApplicationTypesInput_ResponseAdapter :
    Adapter<SearchRentalApplicationTypesInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchRentalApplicationTypesInput {
    // A null result from nextString fails at the !! with a NullPointerException before safeValueOf
    // is ever called.
    val rawValue = reader.nextString()!!
    return SearchRentalApplicationTypesInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchRentalApplicationTypesInput,
  ) {
    // No key is written here; the caller names the field first.
    writer.value(value.rawValue)
  }
}
