package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.LeadResource

/**
 * Write-only adapter for LeadResource. All six fields are optional, and each is written only when
 * it is Optional.Present.
 */
object LeadResource_InputAdapter : Adapter<LeadResource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadResource {
    // Reading is unsupported because this type only travels as request input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadResource) {
    if (`value`.resource_type is Optional.Present) {
      writer.v0("resource_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.resource_type)
    }
    if (`value`.resource_id is Optional.Present) {
      writer.v0("resource_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.resource_id)
    }
    if (`value`.sub_resource_type is Optional.Present) {
      writer.v0("sub_resource_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.sub_resource_type)
    }
    if (`value`.sub_resource_id is Optional.Present) {
      writer.v0("sub_resource_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.sub_resource_id)
    }
    if (`value`.spec_id is Optional.Present) {
      writer.v0("spec_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.spec_id)
    }
    if (`value`.resource_details is Optional.Present) {
      writer.v0("resource_details")
      // resource_details is the only nested object. LeadResourceDetails_InputAdapter writes its
      // fields inside this object under the resource_details key.
      Adapters.e(Adapters.b(Adapters.d(LeadResourceDetails_InputAdapter))).toJson(writer, customScalarAdapters, `value`.resource_details)
    }
  }
}
