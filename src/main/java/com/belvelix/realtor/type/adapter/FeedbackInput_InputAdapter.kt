package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FeedbackInput_InputAdapter : Adapter<com.belvelix.realtor.type.FeedbackInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.FeedbackInput {
    // This type is used only for outgoing variables. Any attempt to read it from a response always
    // throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.FeedbackInput
  ) {
    // Optional fields are emitted only when Present; Absent ones leave out their key entirely. The
    // required fields below are interleaved with them, so the output keeps this exact key order.
    if(value.browser is Optional.Present) {
      writer.v0("browser")
      Adapters.e(Adapters.b(FeedbackBrowserInput_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.browser)
    }
    if(value.address is Optional.Present) {
      writer.v0("address")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.address)
    }
    if(value.url is Optional.Present) {
      writer.v0("url")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.url)
    }
    if(value.property_id is Optional.Present) {
      writer.v0("property_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.property_id)
    }
    if(value.listing_id is Optional.Present) {
      writer.v0("listing_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.listing_id)
    }
    if(value.plan_id is Optional.Present) {
      writer.v0("plan_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.plan_id)
    }
    // description, email, name and origin take no Optional guard, so they are written on every
    // call, even when other fields are Absent.
    writer.v0("description")
    Adapters.a.toJson(writer, customScalarAdapters, value.description)
    writer.v0("email")
    Adapters.a.toJson(writer, customScalarAdapters, value.email)
    writer.v0("name")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
    writer.v0("origin")
    Adapters.a.toJson(writer, customScalarAdapters, value.origin)
    if(value.os is Optional.Present) {
      writer.v0("os")
      Adapters.e(Adapters.b(FeedbackOSInput_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.os)
    }
    if(value.research_note is Optional.Present) {
      writer.v0("research_note")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.research_note)
    }
    // role, sub_topic and topic go straight to their enum adapters with no Optional wrapper, so
    // all three are always written.
    writer.v0("role")
    FeedbackRoleInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
    writer.v0("sub_topic")
    FeedbackSubTopicInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.sub_topic)
    writer.v0("topic")
    FeedbackTopicInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.topic)
    writer.v0("user_agent")
    Adapters.a.toJson(writer, customScalarAdapters, value.user_agent)
    // member_id, visitor_id, device and remote_config, like the earlier optional strings, appear
    // only when Present.
    if(value.member_id is Optional.Present) {
      writer.v0("member_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.member_id)
    }
    if(value.visitor_id is Optional.Present) {
      writer.v0("visitor_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.visitor_id)
    }
    if(value.device is Optional.Present) {
      writer.v0("device")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.device)
    }
    if(value.remote_config is Optional.Present) {
      writer.v0("remote_config")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.remote_config)
    }
  }
}
