/*
 * Serializes InviteCollaboratorMutation's variables as one input field holding a user-connection
 * create object.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.InviteCollaboratorMutation
import com.belvelix.realtor.type.adapter.UserConnectionCreateInput_InputAdapter

/**
 * Writes the variables of InviteCollaboratorMutation; absent optional variables are left out.
 */
object InviteCollaboratorMutation_VariablesAdapter : Adapter<InviteCollaboratorMutation> {
  /**
   * There is no read path here; every call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteCollaboratorMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the name and the wrapped object into a writer that is already inside the variables
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InviteCollaboratorMutation) {
    writer.name("input")
    UserConnectionCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
