/*
 * Writes GetCommunityPromotionsQuery's one variable, subdivisions, as a nested promotions query
 * input object under that key.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetCommunityPromotionsQuery
import com.belvelix.realtor.type.adapter.CommunityPromotionsQueryInput_InputAdapter

/**
 * Writes the variables of GetCommunityPromotionsQuery; absent optional variables are left out.
 */
object GetCommunityPromotionsQuery_VariablesAdapter : Adapter<GetCommunityPromotionsQuery> {
  /**
   * Variables are only serialized; decoding them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityPromotionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCommunityPromotionsQuery) {
    writer.name("subdivisions")
    // obj() writes the input as a nested JSON object, and nullable() lets a null value through, so
    // the subdivisions key appears either way.
    CommunityPromotionsQueryInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subdivisions)
  }
}
