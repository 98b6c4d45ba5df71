/*
 * Writes PrimaryMlsInput as input-object members and throws on any attempt to read one. Both
 * fields are optional, so when both are Optional.Absent nothing is written and the caller's object
 * stays empty.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.PrimaryMlsInput

public object PrimaryMlsInput_InputAdapter : Adapter<PrimaryMlsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrimaryMlsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrimaryMlsInput,
  ) {
    // abbreviation is emitted only when Optional.Present; Present(null) becomes JSON null through
    // NullableStringAdapter.
    if (value.abbreviation is Optional.Present) {
      writer.name("abbreviation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.abbreviation)
    }
    if (value.member is Optional.Present) {
      writer.name("member")
      // member is a nested input object: obj() adds braces around the pairs
      // MlsMemberInput_InputAdapter writes, and present() unwraps the Optional.Present before
      // that.
      MlsMemberInput_InputAdapter.obj().present().toJson(writer,
          customScalarAdapters, value.member)
    }
  }
}
