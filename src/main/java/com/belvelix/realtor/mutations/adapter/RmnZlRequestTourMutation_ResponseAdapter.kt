/*
 * Parses and re-serializes the request-tour mutation's JSON result in two levels. Data reads the
 * top-level field and passes its object to Rmn_zl_request_tour, which reads a required success
 * flag and an optional message. Each reader matches keys by name through selectName and collects
 * values into locals. It builds the model only after the loop ends, when selectName returns an
 * index that is not listed.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RmnZlRequestTourMutation

/**
 * Reads and writes the response of RmnZlRequestTourMutation.
 */
object RmnZlRequestTourMutation_ResponseAdapter {
  object Data : Adapter<RmnZlRequestTourMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("rmn_zl_request_tour")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnZlRequestTourMutation.Data {
      var _rmn_zl_request_tour: RmnZlRequestTourMutation.Rmn_zl_request_tour? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Rmn_zl_request_tour's own field
          // loop.
          0 -> _rmn_zl_request_tour = Rmn_zl_request_tour.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model field is non-null, so a result without rmn_zl_request_tour makes the !! throw a
      // NullPointerException instead of returning Data.
      return RmnZlRequestTourMutation.Data(rmn_zl_request_tour = _rmn_zl_request_tour!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnZlRequestTourMutation.Data) {
      writer.name("rmn_zl_request_tour")
      Rmn_zl_request_tour.obj().toJson(writer, customScalarAdapters, value.rmn_zl_request_tour)
    }
  }

  object Rmn_zl_request_tour : Adapter<RmnZlRequestTourMutation.Rmn_zl_request_tour> {
    val RESPONSE_NAMES: List<String> = listOf("success", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnZlRequestTourMutation.Rmn_zl_request_tour {
      var _success: Boolean? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // message may be JSON null: {"success": true, "message": null} yields _message = null
          // and _success = true, and the object is still built.
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the success key never appears, _success stays null and the !! throws; a repeated key
      // just overwrites the earlier value.
      return RmnZlRequestTourMutation.Rmn_zl_request_tour(success = _success!!, message = _message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnZlRequestTourMutation.Rmn_zl_request_tour) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
