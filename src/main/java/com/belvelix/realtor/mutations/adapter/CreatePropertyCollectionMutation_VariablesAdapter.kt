/*
 * Turns CreatePropertyCollectionMutation's variables into a single input field, whose object body
 * comes from PropertyCollectionCreateInput_InputAdapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.CreatePropertyCollectionMutation
import com.belvelix.realtor.type.adapter.PropertyCollectionCreateInput_InputAdapter

/**
 * Writes the variables of CreatePropertyCollectionMutation; absent optional variables are left out.
 */
object CreatePropertyCollectionMutation_VariablesAdapter : Adapter<CreatePropertyCollectionMutation> {
  /**
   * Always throws, since this adapter is used only to write variables and never to parse them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePropertyCollectionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * obj() adds the braces around the input's fields; the outer variables object is opened by the
   * caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreatePropertyCollectionMutation) {
    writer.name("input")
    PropertyCollectionCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
