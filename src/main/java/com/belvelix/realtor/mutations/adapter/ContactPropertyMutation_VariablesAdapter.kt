/*
 * Serializes ContactPropertyMutation's variables as one contactedProperty entry, delegating the
 * body to the contacted-property create adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.ContactPropertyMutation
import com.belvelix.realtor.type.adapter.ContactedPropertyCreateInput_InputAdapter

/**
 * Writes the variables of ContactPropertyMutation; absent optional variables are left out.
 */
object ContactPropertyMutation_VariablesAdapter : Adapter<ContactPropertyMutation> {
  /**
   * Reading is unsupported because variables flow only from client to server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactPropertyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits the key first, then the nested object, into a writer that the caller has already opened
   * as an object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactPropertyMutation) {
    writer.name("contactedProperty")
    ContactedPropertyCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.contactedProperty)
  }
}
