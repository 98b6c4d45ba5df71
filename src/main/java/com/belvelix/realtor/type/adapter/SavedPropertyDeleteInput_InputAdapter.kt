/*
 * Writes a SavedPropertyDeleteInput as one required array, saved_ids, of non-null strings. There
 * is no optional field, and fromJson throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.SavedPropertyDeleteInput

/**
 * Writes a SavedPropertyDeleteInput input object; absent optional fields are left out.
 */
object SavedPropertyDeleteInput_InputAdapter : Adapter<SavedPropertyDeleteInput> {
  /**
   * Deserialization is never supported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedPropertyDeleteInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedPropertyDeleteInput) {
    // list() serializes each id with StringAdapter into a JSON array, for example ["a", "b"]. An
    // empty list is still written as [].
    writer.name("saved_ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.saved_ids)
  }
}
