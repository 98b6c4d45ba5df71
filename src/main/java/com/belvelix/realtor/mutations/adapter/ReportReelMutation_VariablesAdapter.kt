/*
 * Writes ReportReelMutation's variables as a single input field formatted by
 * ReelsReportReelInput_InputAdapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.ReportReelMutation
import com.belvelix.realtor.type.adapter.ReelsReportReelInput_InputAdapter

/**
 * Writes the variables of ReportReelMutation; absent optional variables are left out.
 */
object ReportReelMutation_VariablesAdapter : Adapter<ReportReelMutation> {
  /**
   * Variables are never parsed, so this throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportReelMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the name before the value, into a variables object the caller has already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ReportReelMutation) {
    writer.name("input")
    ReelsReportReelInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
