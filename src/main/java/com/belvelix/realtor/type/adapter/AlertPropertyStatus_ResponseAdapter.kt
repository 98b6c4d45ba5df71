/*
 * Converts AlertPropertyStatus between its rawValue string and the Kotlin type.
 * AlertsCriteria_InputAdapter uses it for the status field.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.AlertPropertyStatus

object AlertPropertyStatus_ResponseAdapter : Adapter<AlertPropertyStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertPropertyStatus {
    // The !! rejects a JSON null, so optional status values rely on the nullable() wrapper that
    // callers add.
    val rawValue = reader.nextString()!!
    return AlertPropertyStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertPropertyStatus
  ) {
    writer.value(value.rawValue)
  }
}
