package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetAgentBrandingQuery
import com.belvelix.realtor.type.adapter.AgentBrandingInput_InputAdapter

/**
 * Writes the variables of GetAgentBrandingQuery; absent optional variables are left out.
 */
object GetAgentBrandingQuery_VariablesAdapter : Adapter<GetAgentBrandingQuery> {
  /**
   * Variables are never read back from JSON; this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentBrandingQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAgentBrandingQuery) {
    // Writes GetAgentBrandingQuery's one variable, agent_branding_input, as a nested input object
    // under that key.
    writer.name("agent_branding_input")
    // obj() nests the input as an object, and nullable() lets a null through, so the key is
    // written even when there is no branding input.
    AgentBrandingInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agent_branding_input)
  }
}
