/*
 * Writes the AlertsCriteria filter as JSON fields, emitting only members that are
 * Optional.Present. The two dates go through the DateTime custom scalar adapter, status is written
 * as an enum string, and type as an array of enum strings.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.AlertsCriteria
import com.belvelix.realtor.type.DateTime

object AlertsCriteria_InputAdapter : Adapter<AlertsCriteria> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertsCriteria  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertsCriteria
  ) {
    if (value.start_date is Optional.Present) {
      writer.name("start_date")
      // The adapter is looked up in customScalarAdapters under DateTime.type on each call, so an
      // adapter for java.util.Date must be registered for that scalar.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.start_date)
    }
    if (value.end_date is Optional.Present) {
      writer.name("end_date")
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.end_date)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      AlertPropertyStatus_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.status)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      // The inner nullable() allows null elements, list() writes a JSON array, and the outer
      // nullable() allows the whole list to be null. For example, listOf(X, null) becomes an array
      // holding X's rawValue followed by null.
      AlertType_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.type)
    }
  }
}
