/*
 * Converts SavedPropertiesSortingField to and from its JSON string form: the raw string read from
 * JSON is passed to safeValueOf, and writing emits the value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.belvelix.realtor.type.SavedPropertiesSortingField

object SavedPropertiesSortingField_ResponseAdapter : com.apollographql.apollo3.api.Adapter<SavedPropertiesSortingField> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): SavedPropertiesSortingField {
    // A JSON null here makes the !! throw a NullPointerException.
    return SavedPropertiesSortingField.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: SavedPropertiesSortingField) {
    writer.value(value.rawValue)
  }
}
