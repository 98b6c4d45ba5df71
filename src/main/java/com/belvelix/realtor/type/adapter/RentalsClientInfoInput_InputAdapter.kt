/*
 * Writes a RentalsClientInfoInput as GraphQL variables. Each of its eleven fields is optional and
 * emitted only when its Optional is Present, so a value with every field Absent produces no keys
 * and, once wrapped by obj() in the submission adapter, an empty object. Keys are written in the
 * fixed order of the checks below. time goes through the DateTime custom scalar adapter, utm
 * through the nested LeadUtmInput adapter, and the rest through NullableStringAdapter. Reading
 * always throws.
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
import com.belvelix.realtor.type.RentalsClientInfoInput

public object RentalsClientInfoInput_InputAdapter : Adapter<RentalsClientInfoInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsClientInfoInput {
    // Every call throws, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsClientInfoInput,
  ) {
    // The is-check makes the following cast succeed; the Present wrapper itself is passed on and
    // present() unwraps it.
    if (`value`.time is Optional.Present) {
      writer.name("time")
      // The Date adapter for DateTime.type is looked up in customScalarAdapters on each write;
      // nullable() lets Present(null) become a JSON null.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, `value`.time as Optional.Present)
    }
    // The string fields from here down all follow one pattern: Absent omits the key, Present(null)
    // writes null, Present(text) writes the text.
    if (`value`.timezone_name is Optional.Present) {
      writer.name("timezone_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.timezone_name as Optional.Present)
    }
    if (`value`.ip_address is Optional.Present) {
      writer.name("ip_address")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.ip_address as Optional.Present)
    }
    if (`value`.user_agent is Optional.Present) {
      writer.name("user_agent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.user_agent as Optional.Present)
    }
    if (`value`.device_type is Optional.Present) {
      writer.name("device_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.device_type as Optional.Present)
    }
    if (`value`.app_name is Optional.Present) {
      writer.name("app_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.app_name as Optional.Present)
    }
    if (`value`.os is Optional.Present) {
      writer.name("os")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.os as Optional.Present)
    }
    if (`value`.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.name as Optional.Present)
    }
    if (`value`.version is Optional.Present) {
      writer.name("version")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.version as Optional.Present)
    }
    if (`value`.environment is Optional.Present) {
      writer.name("environment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.environment as Optional.Present)
    }
    if (`value`.utm is Optional.Present) {
      writer.name("utm")
      // utm is a nested object: obj() adds braces around LeadUtmInput_InputAdapter's pairs,
      // nullable() allows null, and present() unwraps the Optional.
      LeadUtmInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.utm as Optional.Present)
    }
  }
}
