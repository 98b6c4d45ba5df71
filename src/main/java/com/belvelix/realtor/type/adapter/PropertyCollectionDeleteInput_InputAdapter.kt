/*
 * Serializes a PropertyCollectionDeleteInput as a single required id string, written into the
 * caller's open JSON object. There are no optional fields, and reading one back throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PropertyCollectionDeleteInput

/**
 * Writes a PropertyCollectionDeleteInput input object; absent optional fields are left out.
 */
object PropertyCollectionDeleteInput_InputAdapter : Adapter<PropertyCollectionDeleteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyCollectionDeleteInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The output is always exactly one key, for example {"id": "abc"} once the caller closes the
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PropertyCollectionDeleteInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
