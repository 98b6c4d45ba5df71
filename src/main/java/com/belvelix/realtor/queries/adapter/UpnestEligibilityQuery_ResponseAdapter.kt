/*
 * Converts the JSON response of the Upnest eligibility query to and from UpnestEligibilityQuery's
 * Data and Upnest_eligibility objects. Data's adapter hands its single nested object to the
 * Upnest_eligibility adapter, wrapped with obj() and nullable(). Each fromJson loops on selectName
 * against its RESPONSE_NAMES list and fills local variables by the returned index. Any result that
 * is not a listed index ends the loop. Each toJson writes the same names in a fixed order.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.UpnestEligibilityQuery

object UpnestEligibilityQuery_ResponseAdapter {
  object Data : Adapter<UpnestEligibilityQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestEligibilityQuery.Data {
      // Starts as null, so if the key never appears the resulting Data holds a null
      // upnest_eligibility.
      var _upnest_eligibility: UpnestEligibilityQuery.Upnest_eligibility? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object field by field, and nullable() lets a JSON null
          // through as a Kotlin null.
          0 -> _upnest_eligibility = Upnest_eligibility.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Built only after the loop ends, so fields are collected in whatever order the JSON
      // presents them.
      return UpnestEligibilityQuery.Data(
        _upnest_eligibility
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpnestEligibilityQuery.Data) {
      writer.name("upnest_eligibility") 
      Upnest_eligibility.obj().nullable().toJson(writer, customScalarAdapters, value.upnest_eligibility)
    }

    /**
     * List positions are the indices matched in fromJson, so reordering this list changes which
     * branch handles which key.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "upnest_eligibility"
    )
  }

  object Upnest_eligibility : Adapter<UpnestEligibilityQuery.Upnest_eligibility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestEligibilityQuery.Upnest_eligibility {
      // Each of the four fields is nullable and starts as null, so any absent key stays null in
      // the result.
      var _is_qualified: Boolean? = null
      var _model: String? = null
      var _product_id: String? = null
      var _provider_id: String? = null
      loop@ while (true) {
        // For example, the key "model" returns index 1, which assigns _model.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _is_qualified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _product_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _provider_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Arguments are passed by position, so their order must match the constructor's parameters.
      return UpnestEligibilityQuery.Upnest_eligibility(
        _is_qualified,
        _model,
        _product_id,
        _provider_id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpnestEligibilityQuery.Upnest_eligibility) {
      // All four keys are written even when a value is null; the nullable adapters emit a JSON
      // null in that case.
      writer.name("is_qualified") 
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_qualified)
      writer.name("model") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
      writer.name("product_id") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.product_id)
      writer.name("provider_id") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider_id)
    }

    /**
     * Indices 0 to 3 here map to is_qualified, model, product_id and provider_id in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "is_qualified",
      "model",
      "product_id",
      "provider_id"
    )
  }
}
