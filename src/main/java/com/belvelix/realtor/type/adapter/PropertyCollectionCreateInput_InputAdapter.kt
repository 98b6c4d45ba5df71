/*
 * Writes a PropertyCollectionCreateInput: the required collection_name always, followed by the
 * optional saved_property_ids list when it is present. Decoding throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.PropertyCollectionCreateInput

/**
 * Writes a PropertyCollectionCreateInput input object; absent optional fields are left out.
 */
object PropertyCollectionCreateInput_InputAdapter : Adapter<PropertyCollectionCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyCollectionCreateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PropertyCollectionCreateInput) {
    // The name is written unconditionally and through the non-null StringAdapter, so it can never
    // be omitted or sent as null.
    writer.name("collection_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.collection_name)
    // present() unwraps the Optional, then list() writes a JSON array of strings. Neither the list
    // nor its entries are nullable here, and an empty list gives [].
    if (value.saved_property_ids is Optional.Present) {
      writer.name("saved_property_ids")
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.saved_property_ids)
    }
  }
}
