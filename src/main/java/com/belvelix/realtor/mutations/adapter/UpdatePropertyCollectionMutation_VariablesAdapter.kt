/*
 * Writes the property-collection update's input variable by delegating the object to its
 * collection-update input adapter; reading is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdatePropertyCollectionMutation
import com.belvelix.realtor.type.adapter.PropertyCollectionUpdateInput_InputAdapter

/**
 * Writes the variables of UpdatePropertyCollectionMutation; absent optional variables are left out.
 */
object UpdatePropertyCollectionMutation_VariablesAdapter : Adapter<UpdatePropertyCollectionMutation> {
  /**
   * Always throws IllegalStateException, because variables are only ever serialized.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePropertyCollectionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePropertyCollectionMutation) {
    // The object is required and written in full after the name; there is no null branch here.
    writer.name("input")
    PropertyCollectionUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
