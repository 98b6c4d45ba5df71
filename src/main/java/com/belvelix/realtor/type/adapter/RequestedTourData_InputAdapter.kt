/*
 * Serializes a RequestedTourData input object into request JSON, and refuses to deserialize it
 * because an input type is only sent, never read back. toJson writes only name/value pairs, so the
 * caller must already have opened the JSON object. Each of the four fields is an Optional and is
 * checked on its own. Absent leaves the key out entirely, while Present(null) writes the key with
 * a JSON null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.RequestedTourData

object RequestedTourData_InputAdapter : com.apollographql.apollo3.api.Adapter<RequestedTourData> {
  @Suppress("UNUSED_VARIABLE")
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RequestedTourData {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RequestedTourData) {
    if (value.tour_date is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("tour_date")
      // The date goes through whatever adapter customScalarAdapters holds for the DateTime custom
      // scalar, typed as java.util.Date, so serialization relies on that mapping being registered.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, value.tour_date)
    }
    if (value.tour_source_confirmation_id is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("tour_source_confirmation_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tour_source_confirmation_id)
    }
    if (value.tour_source_name is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("tour_source_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tour_source_name)
    }
    if (value.tour_type is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("tour_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tour_type)
    }
  }
}
