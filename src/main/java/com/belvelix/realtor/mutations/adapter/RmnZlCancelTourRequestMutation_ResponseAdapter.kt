/*
 * Converts the rmn_zl_cancel_tour_request mutation's JSON response into
 * RmnZlCancelTourRequestMutation objects and back. Data reads the single top-level key and passes
 * its nested object through obj() to Rmn_zl_cancel_tour_request, which reads one required success
 * boolean. Both readers loop over keys by their index in RESPONSE_NAMES, then use !! to require
 * that every field arrived. toJson writes the same one-key shapes in the opposite direction.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RmnZlCancelTourRequestMutation

public object RmnZlCancelTourRequestMutation_ResponseAdapter {
  public object Data : Adapter<RmnZlCancelTourRequestMutation.Data> {
    /**
     * selectName returns 0 for this one name. Any other result ends the read loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("rmn_zl_cancel_tour_request")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RmnZlCancelTourRequestMutation.Data {
      var _rmn_zl_cancel_tour_request: RmnZlCancelTourRequestMutation.Rmn_zl_cancel_tour_request?
          = null
      // If the key appears more than once, the last occurrence is the one kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rmn_zl_cancel_tour_request =
              RmnZlCancelTourRequestMutation_ResponseAdapter.Rmn_zl_cancel_tour_request.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without rmn_zl_cancel_tour_request makes this !! throw, so callers never see a
      // Data with that field missing.
      return RmnZlCancelTourRequestMutation.Data(
        rmn_zl_cancel_tour_request = _rmn_zl_cancel_tour_request!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RmnZlCancelTourRequestMutation.Data,
    ) {
      writer.name("rmn_zl_cancel_tour_request")
      RmnZlCancelTourRequestMutation_ResponseAdapter.Rmn_zl_cancel_tour_request.obj().toJson(writer, customScalarAdapters, value.rmn_zl_cancel_tour_request)
    }
  }

  public object Rmn_zl_cancel_tour_request : Adapter<RmnZlCancelTourRequestMutation.Rmn_zl_cancel_tour_request> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RmnZlCancelTourRequestMutation.Rmn_zl_cancel_tour_request {
      // The value stays null until the success key is matched, and that null is what the !! below
      // detects.
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"success": true}, selectName returns 0, the value is read as true, and the next
          // call ends the loop.
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A nested object that lacks success throws here instead of defaulting to false.
      return RmnZlCancelTourRequestMutation.Rmn_zl_cancel_tour_request(
        success = _success!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RmnZlCancelTourRequestMutation.Rmn_zl_cancel_tour_request,
    ) {
      // Only the name and value are written here; obj() in Data's toJson supplies the surrounding
      // object.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
