/*
 * Serializes an inquiry submission as the fields of a GraphQL input object and hands each nested
 * part to its own input adapter. user, client and resource are not Optional and are always
 * written. Every other field is written only when it is Optional.Present. Nested objects go
 * through obj(), which puts the opening and closing braces around the child adapter's output,
 * because the child toJson methods write bare fields. Keys come out in the order of the calls
 * below.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquirySubmissionInput

object InquirySubmissionInput_InputAdapter : Adapter<InquirySubmissionInput> {
  /**
   * Input types only travel to the server, so there is no parsing path, and any call to fromJson
   * throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InquirySubmissionInput
  ) {
    if (value.method is Optional.Present) {
      writer.name("method")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.method as Optional.Present))
    }
    // This field is written unconditionally. The adapter chain has no nullable() or present(), so
    // value.user goes straight to the nested object adapter.
    writer.name("user")
    InquiryUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
    if (value.form is Optional.Present) {
      writer.name("form")
      // The chain reads inside out: present() unwraps the Optional, nullable() writes JSON null
      // for a present null, and obj() writes the form object with its braces.
      InquiryFormInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.form as Optional.Present))
    }
    writer.name("client")
    InquiryClientInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.client)
    writer.name("resource")
    InquiryResourceInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.resource)
    if (value.lead_data is Optional.Present) {
      writer.name("lead_data")
      InquiryDataInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.lead_data as Optional.Present))
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.type as Optional.Present))
    }
    if (value.broker is Optional.Present) {
      writer.name("broker")
      InquiryBrokerInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.broker as Optional.Present))
    }
    if (value.customers is Optional.Present) {
      writer.name("customers")
      // customers becomes a JSON array of customer objects. For example, Present(listOf(a, b))
      // writes "customers":[{...},{...}], while Present(null) writes "customers":null.
      InquiryCustomerInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, (value.customers as Optional.Present))
    }
    if (value.showing_id is Optional.Present) {
      writer.name("showing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.showing_id as Optional.Present))
    }
    if (value.user_history is Optional.Present) {
      writer.name("user_history")
      // NullableAnyAdapter writes whatever the value holds as JSON, such as maps, lists, strings
      // or numbers, without a fixed schema.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          (value.user_history as Optional.Present))
    }
    if (value.user_history_serialized is Optional.Present) {
      writer.name("user_history_serialized")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.user_history_serialized as Optional.Present))
    }
    if (value.consent is Optional.Present) {
      writer.name("consent")
      ConsentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.consent as Optional.Present))
    }
  }
}
