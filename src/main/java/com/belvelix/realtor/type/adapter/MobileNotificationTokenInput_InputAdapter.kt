/*
 * Serializes a MobileNotificationTokenInput into input-object members for a GraphQL request and
 * throws if asked to deserialize one. device_token is always written; the other three fields
 * appear only when they are Optional.Present, in the order shown.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MobileNotificationTokenInput

public object MobileNotificationTokenInput_InputAdapter :
    Adapter<MobileNotificationTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileNotificationTokenInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileNotificationTokenInput,
  ) {
    if (value.client_visitor_id is Optional.Present) {
      writer.name("client_visitor_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.client_visitor_id)
    }
    // device_token is required, so it is written with the non-null StringAdapter and no presence
    // check.
    writer.name("device_token")
    StringAdapter.toJson(writer, customScalarAdapters, value.device_token)
    if (value.caller_platform is Optional.Present) {
      writer.name("caller_platform")
      // The enum goes through NotificationPlatform_ResponseAdapter, which writes its rawValue
      // string; nullable() lets Present(null) come out as JSON null, and present() unwraps the
      // Optional first.
      NotificationPlatform_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.caller_platform)
    }
    if (value.client_app_id is Optional.Present) {
      writer.name("client_app_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.client_app_id)
    }
  }
}
