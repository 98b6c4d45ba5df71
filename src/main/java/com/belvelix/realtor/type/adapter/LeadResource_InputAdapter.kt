/*
 * Serializes a LeadResource input as the fields of a JSON object; reading always throws. Five
 * nullable string identifiers and a nested resource_details object are each written only when
 * Present, in source order.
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
import com.belvelix.realtor.type.LeadResource

object LeadResource_InputAdapter : Adapter<LeadResource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadResource {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names and values only; the surrounding braces come from the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadResource) {
    if (`value`.resource_type is Optional.Present) {
      writer.name("resource_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.resource_type)
    }
    // Each id key is independent: for example, resource_id Present("42") with sub_resource_id
    // Absent writes "resource_id": "42" and no sub_resource_id key at all.
    if (`value`.resource_id is Optional.Present) {
      writer.name("resource_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.resource_id)
    }
    if (`value`.sub_resource_type is Optional.Present) {
      writer.name("sub_resource_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.sub_resource_type)
    }
    if (`value`.sub_resource_id is Optional.Present) {
      writer.name("sub_resource_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.sub_resource_id)
    }
    if (`value`.spec_id is Optional.Present) {
      writer.name("spec_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.spec_id)
    }
    if (`value`.resource_details is Optional.Present) {
      writer.name("resource_details")
      // When resource_details is Present and non-null, obj() frames it as a nested object and
      // LeadResourceDetails_InputAdapter fills it; Present(null) writes null instead.
      LeadResourceDetails_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.resource_details)
    }
  }
}
