package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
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
    // Both fields are optional, so when both are Absent neither key is written.
    if (value.abbreviation is Optional.Present) {
      writer.v0("abbreviation")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.abbreviation)
    }
    if (value.member is Optional.Present) {
      writer.v0("member")
      // member is nested inside three wrappers around MlsMemberInput_InputAdapter, so that adapter
      // serializes its contents.
      Adapters.e(Adapters.b(Adapters.d(MlsMemberInput_InputAdapter))).toJson(writer,
          customScalarAdapters, value.member)
    }
  }
}
