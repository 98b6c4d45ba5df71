/*
 * Writes two required strings, id then saved_property_id, with no Optional handling, so both keys
 * are always emitted. The parse direction throws because the type is an input.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PropertyCollectionPropertyDeleteInput

/**
 * Writes a PropertyCollectionPropertyDeleteInput input object: the collection's id and the saved property's id.
 */
object PropertyCollectionPropertyDeleteInput_InputAdapter : Adapter<PropertyCollectionPropertyDeleteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyCollectionPropertyDeleteInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both values go through StringAdapter, which takes non-null strings, so neither key can carry
   * JSON null. Output key order follows these four calls.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PropertyCollectionPropertyDeleteInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("saved_property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.saved_property_id)
  }
}
