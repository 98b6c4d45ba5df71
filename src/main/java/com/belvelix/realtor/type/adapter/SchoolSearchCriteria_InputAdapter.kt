/*
 * Serializes a SchoolSearchCriteria input object into GraphQL variable JSON, one name/value pair
 * for each field that is set. toJson writes only the pairs and no surrounding braces, so the
 * caller must already have opened an object on the writer, as the obj() wrapper does for the
 * nested inputs in the other adapters. Every field is an Optional, and the keys come out in the
 * fixed order of the code.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SchoolSearchCriteria

object SchoolSearchCriteria_InputAdapter : Adapter<SchoolSearchCriteria> {
  /**
   * Reading is not supported: fromJson throws IllegalStateException whatever the reader holds, so
   * this adapter can only write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolSearchCriteria = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SchoolSearchCriteria) {
    // Optional.Absent skips the key entirely, while Optional.Present(null) writes an explicit
    // null, because present() unwraps the value and NullableStringAdapter accepts null; for
    // example county = Present(null) gives "county": null, and Absent gives no county key at all.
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
    
    // bounding_box and polygon go through NullableAnyAdapter, which writes whatever maps, lists or
    // scalars the value holds without checking their shape.
    if (value.bounding_box is Optional.Present) {
      writer.name("bounding_box")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.bounding_box)
    }
    if (value.polygon is Optional.Present) {
      writer.name("polygon")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.polygon)
    }
    
    // education_level is written by EducationLevel_ResponseAdapter, and nullable() lets a
    // Present(null) come out as JSON null instead of reaching that adapter.
    if (value.education_level is Optional.Present) {
      writer.name("education_level")
      EducationLevel_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.education_level)
    }
    
    if (value.school_district_id is Optional.Present) {
      writer.name("school_district_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.school_district_id)
    }
  }
}
