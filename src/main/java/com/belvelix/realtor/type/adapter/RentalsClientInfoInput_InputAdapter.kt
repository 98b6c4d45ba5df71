package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.RentalsClientInfoInput

public object RentalsClientInfoInput_InputAdapter : Adapter<RentalsClientInfoInput> {
  /**
   * This is an input-only type. Reading one from a response always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsClientInfoInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Every field is Optional and checked on its own, so any subset may be sent. A value with all
   * fields Absent writes no fields at all.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsClientInfoInput,
  ) {
    // Fields are emitted in the order of these checks. An Absent field is skipped without
    // affecting the ones after it.
    if (`value`.time is Optional.Present) {
      writer.v0("time")
      Adapters.e(Adapters.b(customScalarAdapters.g(DateTime.type))).toJson(writer, customScalarAdapters, `value`.time as Optional.Present)
    }
    if (`value`.timezone_name is Optional.Present) {
      writer.v0("timezone_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.timezone_name as Optional.Present)
    }
    if (`value`.ip_address is Optional.Present) {
      writer.v0("ip_address")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.ip_address as Optional.Present)
    }
    if (`value`.user_agent is Optional.Present) {
      writer.v0("user_agent")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.user_agent as Optional.Present)
    }
    if (`value`.device_type is Optional.Present) {
      writer.v0("device_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.device_type as Optional.Present)
    }
    if (`value`.app_name is Optional.Present) {
      writer.v0("app_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.app_name as Optional.Present)
    }
    if (`value`.os is Optional.Present) {
      writer.v0("os")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.os as Optional.Present)
    }
    if (`value`.name is Optional.Present) {
      writer.v0("name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.name as Optional.Present)
    }
    if (`value`.version is Optional.Present) {
      writer.v0("version")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.version as Optional.Present)
    }
    if (`value`.environment is Optional.Present) {
      writer.v0("environment")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.environment as Optional.Present)
    }
    // When Present, utm is delegated to LeadUtmInput_InputAdapter. When Absent, nothing is written
    // for it.
    if (`value`.utm is Optional.Present) {
      writer.v0("utm")
      Adapters.e(Adapters.b(Adapters.d(LeadUtmInput_InputAdapter))).toJson(writer, customScalarAdapters, `value`.utm as Optional.Present)
    }
  }
}
