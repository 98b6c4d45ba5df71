/*
 * Writes a MarketplacePropertyInfo value as the members of a GraphQL input object; reading one
 * back always throws. toJson emits name/value pairs in a fixed order and does not open or close
 * the object itself, so the caller must already be inside one, as obj() arranges. property_id is
 * written every time, while each other field is written only when it is Optional.Present, so an
 * Optional.Absent field is left out of the JSON rather than sent as null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MarketplacePropertyInfo

/**
 * Fields detailing information about a property
 */
public object MarketplacePropertyInfo_InputAdapter : Adapter<MarketplacePropertyInfo> {
  /**
   * Input objects only travel from client to server, so any attempt to parse one from a response
   * fails at once with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarketplacePropertyInfo {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarketplacePropertyInfo,
  ) {
    // present() unwraps the Optional.Present and hands its inner value to the nullable adapter, so
    // Present(null) writes an explicit JSON null while Absent writes neither name nor value.
    if (value.property_type is Optional.Present) {
      writer.name("property_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.property_type)
    }
    // property_id has no Optional check and goes through the non-null StringAdapter, so it is
    // always written.
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    if (value.full_bathrooms is Optional.Present) {
      writer.name("full_bathrooms")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.full_bathrooms)
    }
    if (value.partial_bathrooms is Optional.Present) {
      writer.name("partial_bathrooms")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.partial_bathrooms)
    }
    if (value.lot_size is Optional.Present) {
      writer.name("lot_size")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lot_size)
    }
    if (value.sqft is Optional.Present) {
      writer.name("sqft")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.sqft)
    }
    if (value.beds is Optional.Present) {
      writer.name("beds")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.beds)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.condition is Optional.Present) {
      writer.name("condition")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.condition)
    }
    if (value.year_built is Optional.Present) {
      writer.name("year_built")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.year_built)
    }
  }
}
