package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.MapOptionsSearchCriteriaInput

/**
 * page, experience, platform, platform_version, client_version and config_version are always
 * written. sub_page and experiment_variations are written only when Present.
 */
object MapOptionsSearchCriteriaInput_InputAdapter : Adapter<MapOptionsSearchCriteriaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MapOptionsSearchCriteriaInput {
    // This is an input-only type, so decoding always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MapOptionsSearchCriteriaInput
  ) {
    writer.v0("page")
    // page is required and is written as its rawValue through MapOptionsPageInput_ResponseAdapter,
    // with no Present check.
    MapOptionsPageInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.page)

    if(value.sub_page is Optional.Present) {
      writer.v0("sub_page")
      Adapters.e(Adapters.b(MapOptionsSubPageInput_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.sub_page)
    }

    writer.v0("experience")
    MapOptionsExperienceInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.experience)

    writer.v0("platform")
    MapOptionsPlatformInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)

    writer.v0("platform_version")
    Adapters.a.toJson(writer, customScalarAdapters, value.platform_version)

    writer.v0("client_version")
    Adapters.a.toJson(writer, customScalarAdapters, value.client_version)

    writer.v0("config_version")
    Adapters.g.toJson(writer, customScalarAdapters, value.config_version)

    if(value.experiment_variations is Optional.Present) {
      writer.v0("experiment_variations")
      // Each ExperimentVariationInput inside experiment_variations is written by
      // ExperimentVariationInput_InputAdapter.
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(ExperimentVariationInput_InputAdapter)))).toJson(writer,
          customScalarAdapters, value.experiment_variations)
    }
  }
}
