/*
 * Serializes IdentityGraphMobileVisitorAddMutation's variables as one input field, whose object
 * body comes from the matching visitor-add input adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.IdentityGraphMobileVisitorAddMutation
import com.belvelix.realtor.type.adapter.IdentityGraphMobileVisitorAddInput_InputAdapter

/**
 * Writes the variables of IdentityGraphMobileVisitorAddMutation; absent optional variables are left out.
 */
object IdentityGraphMobileVisitorAddMutation_VariablesAdapter : Adapter<IdentityGraphMobileVisitorAddMutation> {
  /**
   * Always throws, because this adapter exists only to write variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityGraphMobileVisitorAddMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the key and its nested object; the surrounding variables object is opened and
   * closed by the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IdentityGraphMobileVisitorAddMutation) {
    writer.name("input")
    IdentityGraphMobileVisitorAddInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
