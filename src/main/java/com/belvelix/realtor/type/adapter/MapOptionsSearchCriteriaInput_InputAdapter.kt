/*
 * Serializes MapOptionsSearchCriteriaInput for a GraphQL request. The required fields page,
 * experience, platform and the three version fields are always written. sub_page and
 * experiment_variations appear only when Present. The enum fields go through their own raw-string
 * adapters, config_version is passed to AnyAdapter as an untyped value, and each experiment
 * variation becomes a nested object. Decoding throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MapOptionsSearchCriteriaInput

object MapOptionsSearchCriteriaInput_InputAdapter : Adapter<MapOptionsSearchCriteriaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MapOptionsSearchCriteriaInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MapOptionsSearchCriteriaInput
  ) {
    // page is non-Optional and non-null here, so the bare enum adapter is used, with no nullable()
    // wrapper.
    writer.name("page")
    MapOptionsPageInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.page)

    if(value.sub_page is Optional.Present) {
      writer.name("sub_page")
      MapOptionsSubPageInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.sub_page)
    }

    writer.name("experience")
    MapOptionsExperienceInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.experience)

    writer.name("platform")
    MapOptionsPlatformInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)

    writer.name("platform_version")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform_version)

    writer.name("client_version")
    StringAdapter.toJson(writer, customScalarAdapters, value.client_version)

    // AnyAdapter writes whatever runtime value config_version holds, such as a map, list, string
    // or number, without a fixed schema type.
    writer.name("config_version")
    AnyAdapter.toJson(writer, customScalarAdapters, value.config_version)

    if(value.experiment_variations is Optional.Present) {
      writer.name("experiment_variations")
      // From the outside in: present() unwraps the Optional, nullable() allows a null list, list()
      // iterates, the inner nullable() allows null elements, and obj() wraps each element in an
      // object. For example, Present(listOf(v, null)) gives "experiment_variations":[{...},null].
      ExperimentVariationInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.experiment_variations)
    }
  }
}
