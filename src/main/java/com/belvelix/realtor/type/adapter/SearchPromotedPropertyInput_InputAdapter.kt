/*
 * Serializes a SearchPromotedPropertyInput into the JSON of a GraphQL request. toJson writes id,
 * then asset_id only when it is present, then from_other_page. No beginObject or endObject is
 * written here, so the caller must already have opened the enclosing object.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchPromotedPropertyInput

/**
 * Writes a SearchPromotedPropertyInput input object; absent optional fields are left out.
 */
object SearchPromotedPropertyInput_InputAdapter : Adapter<SearchPromotedPropertyInput> {
  /**
   * Input objects are only ever sent, so reading one always fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPromotedPropertyInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchPromotedPropertyInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional.Absent leaves the key out; Present(null) writes "asset_id": null and Present("a1")
    // writes "asset_id": "a1", because present() unwraps the Optional before the nullable string
    // adapter runs.
    if (value.asset_id is Optional.Present) {
      writer.name("asset_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asset_id)
    }
    writer.name("from_other_page")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.from_other_page)
  }
}
