/*
 * Serializes a SavedSearchDeleteInput, whose single required field, id, is an array of strings
 * rather than one string. The parse direction throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.SavedSearchDeleteInput

/**
 * Writes a SavedSearchDeleteInput input object; absent optional fields are left out.
 */
object SavedSearchDeleteInput_InputAdapter : Adapter<SavedSearchDeleteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchDeleteInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchDeleteInput) {
    // The key is singular, but list() writes a JSON array, for example "id": ["s1", "s2"]. An
    // empty list is sent as [] since nothing checks it.
    writer.name("id")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.id)
  }
}
