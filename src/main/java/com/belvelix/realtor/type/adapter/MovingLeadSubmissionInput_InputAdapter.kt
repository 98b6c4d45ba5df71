/*
 * Serializes a MovingLeadSubmissionInput by writing its three required nested input objects, user,
 * client and lead_data, in that order; reading one from JSON throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.type.MovingLeadSubmissionInput

public object MovingLeadSubmissionInput_InputAdapter : Adapter<MovingLeadSubmissionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MovingLeadSubmissionInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MovingLeadSubmissionInput,
  ) {
    writer.name("user")
    // obj() wraps each nested adapter with the start and end of a JSON object, because the nested
    // input adapters write only name/value pairs and would otherwise spill their fields into this
    // object.
    LeadUser_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
    writer.name("client")
    ClientInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.client)
    writer.name("lead_data")
    MovingLeadData_InputAdapter.obj().toJson(writer, customScalarAdapters, value.lead_data)
  }
}
