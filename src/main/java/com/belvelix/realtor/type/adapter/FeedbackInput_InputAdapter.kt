/*
 * Serializes a FeedbackInput into the fields of an open JSON object; parsing is unsupported and
 * throws. Eight fields are written every time: description, email, name, origin, role, sub_topic,
 * topic and user_agent. The remaining fields are written only when their Optional is Present. The
 * browser, os, role, sub_topic and topic enums are delegated to their own adapters, which write
 * each enum's rawValue string. Keys follow a fixed order that mixes required and optional fields.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

internal object FeedbackInput_InputAdapter : Adapter<com.belvelix.realtor.type.FeedbackInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.FeedbackInput {
    // Reading a FeedbackInput fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.FeedbackInput
  ) {
    // Each optional field follows one rule: Absent omits the key, Present(null) writes null and
    // Present(x) writes x. For example, browser = Absent with url = Present(null) gives no browser
    // key and "url": null.
    if(value.browser is Optional.Present) {
      writer.name("browser")
      // nullable().present() lets the enum adapter accept an Optional holding a nullable enum; a
      // non-null enum is written as its rawValue string.
      FeedbackBrowserInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.browser)
    }
    if(value.address is Optional.Present) {
      writer.name("address")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address)
    }
    if(value.url is Optional.Present) {
      writer.name("url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.url)
    }
    if(value.property_id is Optional.Present) {
      writer.name("property_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.property_id)
    }
    if(value.listing_id is Optional.Present) {
      writer.name("listing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listing_id)
    }
    if(value.plan_id is Optional.Present) {
      writer.name("plan_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.plan_id)
    }
    // The required string fields below use StringAdapter, which takes non-null values only, so
    // these keys appear in every serialized FeedbackInput.
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("origin")
    StringAdapter.toJson(writer, customScalarAdapters, value.origin)
    if(value.os is Optional.Present) {
      writer.name("os")
      // os uses the same nullable, Present-only handling as browser.
      FeedbackOSInput_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.os)
    }
    if(value.research_note is Optional.Present) {
      writer.name("research_note")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.research_note)
    }
    writer.name("role")
    // role, sub_topic and topic are required enums, so their adapters are called directly, without
    // the nullable() or present() wrappers.
    FeedbackRoleInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
    writer.name("sub_topic")
    FeedbackSubTopicInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.sub_topic)
    writer.name("topic")
    FeedbackTopicInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.topic)
    writer.name("user_agent")
    StringAdapter.toJson(writer, customScalarAdapters, value.user_agent)
    // member_id, visitor_id, device and remote_config are optional strings; each is left out when
    // Absent and written as null when Present(null).
    if(value.member_id is Optional.Present) {
      writer.name("member_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.member_id)
    }
    if(value.visitor_id is Optional.Present) {
      writer.name("visitor_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.visitor_id)
    }
    if(value.device is Optional.Present) {
      writer.name("device")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.device)
    }
    if(value.remote_config is Optional.Present) {
      writer.name("remote_config")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.remote_config)
    }
  }
}
