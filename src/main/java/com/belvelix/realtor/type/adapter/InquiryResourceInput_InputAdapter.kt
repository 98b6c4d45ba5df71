/*
 * Writes an inquiry resource input as JSON and throws if asked to read one back. The five
 * identifier fields are optional strings, and resource_details is an optional nested object handed
 * to InquiryResourceDetailsInput_InputAdapter, so one call here can produce two levels of JSON
 * objects. Every field is skipped when Absent, so a value built with no fields set yields an empty
 * object.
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
import com.belvelix.realtor.type.InquiryResourceInput

object InquiryResourceInput_InputAdapter : Adapter<InquiryResourceInput> {
  /**
   * Throws on every call, because responses never contain this type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InquiryResourceInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryResourceInput,
  ) {
    if (value.resource_type is Optional.Present) {
      writer.name("resource_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.resource_type)
    }
    if (value.resource_id is Optional.Present) {
      writer.name("resource_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.resource_id)
    }
    if (value.sub_resource_type is Optional.Present) {
      writer.name("sub_resource_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sub_resource_type)
    }
    if (value.sub_resource_id is Optional.Present) {
      writer.name("sub_resource_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sub_resource_id)
    }
    if (value.spec_id is Optional.Present) {
      writer.name("spec_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.spec_id)
    }
    if (value.resource_details is Optional.Present) {
      writer.name("resource_details")
      // obj() opens and closes the nested object around the details adapter, which writes only
      // names and values. nullable() outside it turns Present(null) into a plain null, and no
      // object is opened in that case.
      InquiryResourceDetailsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.resource_details)
    }
  }
}
