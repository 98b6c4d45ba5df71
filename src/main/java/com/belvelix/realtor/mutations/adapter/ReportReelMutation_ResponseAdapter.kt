/*
 * Converts the report_reel mutation's JSON response into ReportReelMutation objects and back. Data
 * reads the top-level report_reel key and hands its nested object to Report_reel through obj().
 * Report_reel reads two required booleans, success and already_reported. Each reader collects
 * values in any key order, then checks with !! that every field arrived. Writing walks the same
 * tree in RESPONSE_NAMES order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.ReportReelMutation

public object ReportReelMutation_ResponseAdapter {
  public object Data : Adapter<ReportReelMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("report_reel")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReportReelMutation.Data {
      var _report_reel: ReportReelMutation.Report_reel? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes Report_reel read the nested JSON object that is the value of report_reel.
          0 -> _report_reel = ReportReelMutation_ResponseAdapter.Report_reel.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If report_reel is absent, this !! throws instead of returning a Data with nothing in it.
      return ReportReelMutation.Data(
        report_reel = _report_reel!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReportReelMutation.Data,
    ) {
      writer.name("report_reel")
      ReportReelMutation_ResponseAdapter.Report_reel.obj().toJson(writer, customScalarAdapters, value.report_reel)
    }
  }

  public object Report_reel : Adapter<ReportReelMutation.Report_reel> {
    /**
     * Index 0 is success and index 1 is already_reported, which matches the branch numbers below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "already_reported")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReportReelMutation.Report_reel {
      var _success: Boolean? = null
      var _already_reported: Boolean? = null
      // For {"already_reported": true, "success": false}, selectName returns 1 and then 0. The
      // loop stops on the next number that has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _already_reported = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two flags are independent, and each must be present: a missing one makes its !! throw.
      return ReportReelMutation.Report_reel(
        success = _success!!,
        already_reported = _already_reported!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReportReelMutation.Report_reel,
    ) {
      // The two flags are written in a fixed order, success first, whatever order they were read
      // in.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("already_reported")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.already_reported)
    }
  }
}
