/*
 * Maps EnvironmentalRiskFactorValueInput between the enum and a plain JSON string: fromJson reads
 * a string and resolves it with safeValueOf, and toJson writes rawValue. The environmental risk
 * factor input adapter uses it for each of its five fields.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object EnvironmentalRiskFactorValueInput_ResponseAdapter : Adapter<com.belvelix.realtor.type.EnvironmentalRiskFactorValueInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.EnvironmentalRiskFactorValueInput {
    // A JSON null token fails at the !! with a NullPointerException instead of being resolved.
    val rawValue = reader.nextString()!!
    return com.belvelix.realtor.type.EnvironmentalRiskFactorValueInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.EnvironmentalRiskFactorValueInput
  ) {
    writer.value(value.rawValue)
  }
}
