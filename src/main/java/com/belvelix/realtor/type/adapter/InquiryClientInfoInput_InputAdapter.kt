package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InquiryClientInfoInput

/**
 * Every field is optional. An Absent field writes nothing at all, so its key is left out of the
 * request, and the keys that are written follow the order of the checks below.
 */
public object InquiryClientInfoInput_InputAdapter : Adapter<InquiryClientInfoInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryClientInfoInput {
    // Only the serializing direction is supported; reading this type throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryClientInfoInput,
  ) {
    if (value.time is Optional.Present) {
      writer.v0("time")
      // time goes through the DateTime adapter registered in customScalarAdapters, so the date
      // format is decided there.
      Adapters.e(Adapters.b(customScalarAdapters.g(DateTime.type))).toJson(writer,
          customScalarAdapters, value.time)
    }
    if (value.ip_address is Optional.Present) {
      writer.v0("ip_address")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.ip_address)
    }
    if (value.user_agent is Optional.Present) {
      writer.v0("user_agent")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.user_agent)
    }
    if (value.device_type is Optional.Present) {
      writer.v0("device_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.device_type)
    }
    if (value.app_name is Optional.Present) {
      writer.v0("app_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.app_name)
    }
    if (value.os is Optional.Present) {
      writer.v0("os")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.os)
    }
    if (value.name is Optional.Present) {
      writer.v0("name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.name)
    }
    if (value.version is Optional.Present) {
      writer.v0("version")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.version)
    }
    if (value.environment is Optional.Present) {
      writer.v0("environment")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.environment)
    }
    if (value.utm is Optional.Present) {
      writer.v0("utm")
      // utm is a nested input object written by InquiryUtmInput_InputAdapter, which applies the
      // same Present-only rule to its own fields.
      Adapters.e(Adapters.b(Adapters.d(InquiryUtmInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.utm)
    }
  }
}
