/*
 * Writes the client context of an inquiry, a time, several strings and a nested utm object, as
 * fields of an already-open JSON object. The ten fields are written in the order below, and each
 * is written only when its Optional is Present. For example, an Absent os adds nothing,
 * Optional.Present(null) adds "os": null, and Optional.Present("android") adds "os": "android".
 * fromJson throws because this type is only sent, never read.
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
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InquiryClientInfoInput

public object InquiryClientInfoInput_InputAdapter : Adapter<InquiryClientInfoInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryClientInfoInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryClientInfoInput,
  ) {
    if (value.time is Optional.Present) {
      writer.name("time")
      // time needs a Date adapter registered for the DateTime scalar in customScalarAdapters, and
      // that lookup happens on each call, but only when time is present.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.time)
    }
    if (value.ip_address is Optional.Present) {
      writer.name("ip_address")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ip_address)
    }
    if (value.user_agent is Optional.Present) {
      writer.name("user_agent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user_agent)
    }
    if (value.device_type is Optional.Present) {
      writer.name("device_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.device_type)
    }
    if (value.app_name is Optional.Present) {
      writer.name("app_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.app_name)
    }
    if (value.os is Optional.Present) {
      writer.name("os")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.os)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.version is Optional.Present) {
      writer.name("version")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.version)
    }
    if (value.environment is Optional.Present) {
      writer.name("environment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.environment)
    }
    if (value.utm is Optional.Present) {
      writer.name("utm")
      // obj() wraps InquiryUtmInput_InputAdapter so that the nested fields land inside their own
      // braces, and nullable() turns a present null into a plain JSON null without opening an
      // object.
      InquiryUtmInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.utm)
    }
  }
}
