/*
 * Writes DeleteContactPropertyMutation's variables as one contactedProperty field, built by the
 * contacted-property delete input adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteContactPropertyMutation
import com.belvelix.realtor.type.adapter.ContactedPropertyDeleteInput_InputAdapter

/**
 * Writes the variables of DeleteContactPropertyMutation; absent optional variables are left out.
 */
object DeleteContactPropertyMutation_VariablesAdapter : Adapter<DeleteContactPropertyMutation> {
  /**
   * Always fails, because variables are serialized and never parsed back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteContactPropertyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The caller supplies the enclosing object; this method writes only the key and the nested
   * value, in that order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeleteContactPropertyMutation) {
    writer.name("contactedProperty")
    ContactedPropertyDeleteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.contactedProperty)
  }
}
