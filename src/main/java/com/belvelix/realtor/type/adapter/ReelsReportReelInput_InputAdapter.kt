/*
 * Writes a ReelsReportReelInput as two required strings, reason_id then reel_id, into the caller's
 * open JSON object. There is no optional handling, and parsing throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ReelsReportReelInput

/**
 * Writes a ReelsReportReelInput input object; absent optional fields are left out.
 */
object ReelsReportReelInput_InputAdapter : Adapter<ReelsReportReelInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelsReportReelInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * reason_id is written before reel_id, and the JSON key order follows these calls. Neither value
   * may be null with StringAdapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ReelsReportReelInput) {
    writer.name("reason_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.reason_id)
    writer.name("reel_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.reel_id)
  }
}
