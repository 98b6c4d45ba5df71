/*
 * Serializes SavedPropertiesSortingCriteria, writing field and direction through their enum
 * adapters. Each is optional and checked on its own, so the result may hold one key, both, or be
 * an empty object. fromJson throws because this type is only sent.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedPropertiesSortingCriteria

object SavedPropertiesSortingCriteria_InputAdapter : com.apollographql.apollo3.api.Adapter<SavedPropertiesSortingCriteria> {
  @Suppress("UNUSED_VARIABLE")
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): SavedPropertiesSortingCriteria {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: SavedPropertiesSortingCriteria) {
    if (value.field is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("field")
      // nullable() lets Present(null) be written as JSON null instead of reaching the enum
      // adapter, which only accepts a non-null value.
      SavedPropertiesSortingField_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.field)
    }
    if (value.direction is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("direction")
      SortDirection_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.direction)
    }
  }
}
