/*
 * Serializes a whole lead submission into request JSON by delegating each nested part to its own
 * input adapter. Each object-valued field is wrapped with obj(), so every nested adapter writes
 * only its own fields, and this adapter supplies their braces. The keys come out in the order of
 * the statements below, with optional ones interleaved among the required ones.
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
import com.belvelix.realtor.type.LeadSubmissionInput

/**
 * Writes user, client, resource and data always, the other fields only when present; this input
 * type can never be read back.
 */
object LeadSubmissionInput_InputAdapter : Adapter<LeadSubmissionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadSubmissionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeadSubmissionInput,
  ) {
    // A method value of Present(null) writes "method":null, while Absent leaves the key out
    // entirely.
    if (value.method is Optional.Present) {
      writer.name("method")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.method)
    }
    // user, client, resource and data use obj() without nullable() or present(), so each one must
    // be a non-null object. Each is written as "key":{...}.
    writer.name("user")
    LeadUser_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
    if (value.form is Optional.Present) {
      writer.name("form")
      LeadForm_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.form)
    }
    writer.name("client")
    ClientInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.client)
    writer.name("resource")
    LeadResource_InputAdapter.obj().toJson(writer, customScalarAdapters, value.resource)
    writer.name("data")
    LeadData_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.broker is Optional.Present) {
      writer.name("broker")
      LeadBroker_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.broker)
    }
    // customers is a nullable list of objects. Each LeadCustomer is written in its own braces, so
    // two customers give "customers":[{...},{...}], and Present(null) writes null.
    if (value.customers is Optional.Present) {
      writer.name("customers")
      LeadCustomer_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.customers)
    }
    // user_history is untyped: NullableAnyAdapter writes whatever Map, List or scalar it holds as
    // JSON, unchecked.
    if (value.user_history is Optional.Present) {
      writer.name("user_history")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.user_history)
    }
    // consent goes last through ConsentDataInput_InputAdapter, and may be Absent, null or a
    // consent object.
    if (value.consent is Optional.Present) {
      writer.name("consent")
      ConsentDataInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.consent)
    }
  }
}
