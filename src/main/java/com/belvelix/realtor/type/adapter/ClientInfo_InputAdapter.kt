/*
 * Serializes ClientInfo into request JSON and refuses to deserialize it. Every field is Optional,
 * so toJson checks each one for Optional.Present, writes the key, and then delegates to an adapter
 * wrapped with present(), which unwraps the value and, where nullable, emits null. A ClientInfo
 * with every field Absent adds no keys, which leaves the caller's object empty. Fields are written
 * in declared order, ending with the nested utm object.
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
import com.belvelix.realtor.type.ClientInfo
import com.belvelix.realtor.type.DateTime

object ClientInfo_InputAdapter : Adapter<ClientInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientInfo
  ) {
    if (value.time is Optional.Present) {
      writer.name("time")
      // time is a DateTime custom scalar held as java.util.Date. Its adapter is looked up in the
      // customScalarAdapters passed in, so the DateTime mapping must be registered where those
      // adapters are built.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.time)
    }
    if (value.timezone_name is Optional.Present) {
      writer.name("timezone_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timezone_name)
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
      // obj() supplies the braces around the fields that LeadUtmInput_InputAdapter writes, since
      // input adapters emit only name/value pairs. nullable() lets Optional.Present(null) become a
      // plain JSON null instead of an object.
      LeadUtmInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.utm)
    }
  }
}
