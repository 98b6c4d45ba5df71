/*
 * Writes requested tour data as JSON, with all three fields optional, and throws if asked to read.
 * tour_date is a custom scalar, so its adapter comes from the customScalarAdapters registry that
 * the caller passes in. The two text fields use the library's nullable string adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InquiryRequestedTourDataInput

object InquiryRequestedTourDataInput_InputAdapter : Adapter<InquiryRequestedTourDataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InquiryRequestedTourDataInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryRequestedTourDataInput,
  ) {
    if (value.tour_date is Optional.Present) {
      writer.name("tour_date")
      // Looks up the adapter registered for the DateTime scalar as a java.util.Date adapter, so
      // the registry must map DateTime to Date for a Present tour_date to be written. nullable()
      // lets Present(null) write null without calling that adapter.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, value.tour_date)
    }
    
    if (value.tour_source_confirmation_id is Optional.Present) {
      writer.name("tour_source_confirmation_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tour_source_confirmation_id)
    }
    
    if (value.tour_timezone_name is Optional.Present) {
      writer.name("tour_timezone_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tour_timezone_name)
    }
  }
}
