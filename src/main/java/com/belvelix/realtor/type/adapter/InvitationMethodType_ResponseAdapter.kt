/*
 * Converts InvitationMethodType to and from its JSON string form. Reading passes the string to
 * safeValueOf, and writing emits the value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.InvitationMethodType

object InvitationMethodType_ResponseAdapter : Adapter<InvitationMethodType> {
  /**
   * The !! makes a JSON null here throw instead of producing a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvitationMethodType = InvitationMethodType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvitationMethodType
  ) {
    writer.value(value.rawValue)
  }
}
