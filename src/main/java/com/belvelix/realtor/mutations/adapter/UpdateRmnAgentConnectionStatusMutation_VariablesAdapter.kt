/*
 * Writes the agent-connection status update's one variable, named rmnUpdateAgentConnectionInput,
 * through its input adapter; reading is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateRmnAgentConnectionStatusMutation
import com.belvelix.realtor.type.adapter.RmnUpdateAgentConnectionInput_InputAdapter

/**
 * Writes the variables of UpdateRmnAgentConnectionStatusMutation.
 */
object UpdateRmnAgentConnectionStatusMutation_VariablesAdapter : Adapter<UpdateRmnAgentConnectionStatusMutation> {
  /**
   * Variables only go to the server, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRmnAgentConnectionStatusMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateRmnAgentConnectionStatusMutation) {
    // The key is the full variable name rather than input, and it must match the operation's
    // declared variable for the value to bind.
    writer.name("rmnUpdateAgentConnectionInput")
    RmnUpdateAgentConnectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.rmnUpdateAgentConnectionInput)
  }
}
