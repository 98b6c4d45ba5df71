/*
 * Converts the GetSpotOfferQuery response between JSON and its data classes, with one adapter
 * object for each nesting level. Each fromJson reads the fields named in its RESPONSE_NAMES and
 * then builds the data class. A nested object is read through obj().nullable(), which opens and
 * closes the JSON object and maps JSON null to null. So Data hands off to Spot_offer, which hands
 * off to Opendoor, which hands off to Value_estimate. Each toJson writes the same fields in the
 * same order, recursing the same way.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSpotOfferQuery

object GetSpotOfferQuery_ResponseAdapter {

  object Data : Adapter<GetSpotOfferQuery.Data> {
    /**
     * selectName returns a position in this list, so the order of names must match the numbered
     * branches of the when.
     */
    val RESPONSE_NAMES: List<String> = listOf("spot_offer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferQuery.Data {
      var _spot_offer: GetSpotOfferQuery.Spot_offer? = null

      // Any result other than a listed index ends the loop. A field missing from the JSON
      // therefore leaves its variable null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _spot_offer =
              Spot_offer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferQuery.Data(
        spot_offer = _spot_offer
      )
    }

    /**
     * Only the field name and value are written here; the enclosing obj() adapter supplies the
     * braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSpotOfferQuery.Data,
    ) {
      writer.name("spot_offer")
      Spot_offer.obj().nullable().toJson(writer, customScalarAdapters,
          value.spot_offer)
    }
  }

  object Spot_offer : Adapter<GetSpotOfferQuery.Spot_offer> {
    val RESPONSE_NAMES: List<String> = listOf("opendoor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferQuery.Spot_offer {
      var _opendoor: GetSpotOfferQuery.Opendoor? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _opendoor =
              Opendoor.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferQuery.Spot_offer(
        opendoor = _opendoor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSpotOfferQuery.Spot_offer,
    ) {
      writer.name("opendoor")
      Opendoor.obj().nullable().toJson(writer, customScalarAdapters, value.opendoor)
    }
  }

  object Opendoor : Adapter<GetSpotOfferQuery.Opendoor> {
    /**
     * is_eligible is branch 0 and value_estimate is branch 1. Swapping these entries would send
     * each value to the other adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("is_eligible", "value_estimate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferQuery.Opendoor {
      var _is_eligible: Boolean? = null
      var _value_estimate: GetSpotOfferQuery.Value_estimate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for is_eligible becomes null, not false.
          0 -> _is_eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value_estimate =
              Value_estimate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferQuery.Opendoor(
        is_eligible = _is_eligible,
        value_estimate = _value_estimate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSpotOfferQuery.Opendoor,
    ) {
      // Every field is written even when null. For example, Opendoor(is_eligible = true,
      // value_estimate = null) becomes {"is_eligible":true,"value_estimate":null}.
      writer.name("is_eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_eligible)

      writer.name("value_estimate")
      Value_estimate.obj().nullable().toJson(writer, customScalarAdapters,
          value.value_estimate)
    }
  }

  object Value_estimate : Adapter<GetSpotOfferQuery.Value_estimate> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferQuery.Value_estimate {
      var _value: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The estimate is read as a nullable Double, so a JSON number such as 350000 becomes
          // 350000.0 and JSON null stays null.
          0 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferQuery.Value_estimate(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSpotOfferQuery.Value_estimate,
    ) {
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
