/*
 * Serializes an MlsMemberInput by writing its optional id into the caller's open JSON object, and
 * throws on any attempt to parse one.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MlsMemberInput

/**
 * Writes a MlsMemberInput input object; absent optional fields are left out.
 */
object MlsMemberInput_InputAdapter : Adapter<MlsMemberInput> {
  /**
   * Parsing is never supported for this input type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MlsMemberInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MlsMemberInput) {
    // With id Absent the object stays empty, and with Optional.Present(null) it becomes {"id":
    // null}.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
  }
}
