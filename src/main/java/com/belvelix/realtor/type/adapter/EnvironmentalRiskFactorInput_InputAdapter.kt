/*
 * Writes an EnvironmentalRiskFactorInput as up to five keys: flood, fire, air, heat and wind. Each
 * value is encoded as a string through EnvironmentalRiskFactorValueInput_ResponseAdapter. toJson
 * emits only names and values, so the enclosing JSON object must already be open when it runs.
 * Only writing is supported, and reading throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

internal object EnvironmentalRiskFactorInput_InputAdapter :
    Adapter<com.belvelix.realtor.type.EnvironmentalRiskFactorInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.EnvironmentalRiskFactorInput {
    // This type cannot be read: any call fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.EnvironmentalRiskFactorInput
  ) {
    // A field that is Optional.Absent is skipped, so its key never appears; a Present field
    // holding null is written as an explicit JSON null. For example, flood = Present(null) with
    // the rest Absent yields only "flood": null.
    if(value.flood is Optional.Present) {
      writer.name("flood")
      // present() unwraps the Optional and nullable() handles a null inside it, so the value
      // adapter only ever receives a non-null enum.
      EnvironmentalRiskFactorValueInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.flood)
    }
    if(value.fire is Optional.Present) {
      writer.name("fire")
      EnvironmentalRiskFactorValueInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.fire)
    }
    if(value.air is Optional.Present) {
      writer.name("air")
      EnvironmentalRiskFactorValueInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.air)
    }
    if(value.heat is Optional.Present) {
      writer.name("heat")
      EnvironmentalRiskFactorValueInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.heat)
    }
    if(value.wind is Optional.Present) {
      writer.name("wind")
      EnvironmentalRiskFactorValueInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.wind)
    }
  }
}
