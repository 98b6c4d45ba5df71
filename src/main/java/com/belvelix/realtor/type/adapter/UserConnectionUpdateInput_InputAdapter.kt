/*
 * Serializes a UserConnectionUpdateInput into an object the caller has already opened. It writes
 * connection_status and then invitation_token, and both keys are always written.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.UserConnectionUpdateInput

object UserConnectionUpdateInput_InputAdapter : Adapter<UserConnectionUpdateInput> {
  /**
   * Reading this input type always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserConnectionUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UserConnectionUpdateInput) {
    writer.name("connection_status")
    // The status is written through UserConnectionStatus_ResponseAdapter, so that adapter decides
    // the JSON form of this value.
    UserConnectionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.connection_status)
    writer.name("invitation_token")
    StringAdapter.toJson(writer, customScalarAdapters, value.invitation_token)
  }
}
