/*
 * Writes the request-tour mutation's one variable by delegating the whole input object to its
 * input adapter; the reverse direction is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RmnZlRequestTourMutation
import com.belvelix.realtor.type.adapter.RmnRequestTourInput_InputAdapter

/**
 * Writes the variables of RmnZlRequestTourMutation; absent optional variables are left out.
 */
object RmnZlRequestTourMutation_VariablesAdapter : Adapter<RmnZlRequestTourMutation> {
  /**
   * There is no parsing path for variables; calling this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnZlRequestTourMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnZlRequestTourMutation) {
    // Only the name is written here; the input adapter, wrapped by obj(), emits the braces and
    // fields of the value that follows.
    writer.name("input")
    RmnRequestTourInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
