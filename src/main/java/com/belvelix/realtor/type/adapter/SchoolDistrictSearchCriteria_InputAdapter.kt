/*
 * Serializes a SchoolDistrictSearchCriteria input into JSON and refuses to read one. Five nullable
 * string fields and two untyped fields are each written only when they are Optional.Present, in
 * the fixed order of the checks, directly into an object the caller has already opened. Absent
 * fields leave no key, so a value with only state_code set yields a single "state_code" entry.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SchoolDistrictSearchCriteria

object SchoolDistrictSearchCriteria_InputAdapter : Adapter<SchoolDistrictSearchCriteria> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SchoolDistrictSearchCriteria {
    // Input types are only sent, so any read throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SchoolDistrictSearchCriteria,
  ) {
    // Present(null) still writes "county": null, which differs from leaving the field Absent.
    if (value.county is Optional.Present) {
      writer.name("county")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.county)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.postal_code is Optional.Present) {
      writer.name("postal_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postal_code)
    }
    if (value.state_code is Optional.Present) {
      writer.name("state_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state_code)
    }
    if (value.neighborhood is Optional.Present) {
      writer.name("neighborhood")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.neighborhood)
    }
    if (value.bounding_box is Optional.Present) {
      writer.name("bounding_box")
      // bounding_box and polygon go through NullableAnyAdapter, so their JSON shape follows
      // whatever map, list or scalar the caller supplies.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.bounding_box)
    }
    if (value.polygon is Optional.Present) {
      writer.name("polygon")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.polygon)
    }
  }
}
