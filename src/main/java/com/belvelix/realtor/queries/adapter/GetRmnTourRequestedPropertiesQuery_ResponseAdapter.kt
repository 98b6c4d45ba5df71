/*
 * Converts the JSON response of GetRmnTourRequestedPropertiesQuery to and from its Kotlin data
 * classes using Apollo adapters. Data reads the optional "consumer" object. Consumer reads its id
 * and a list of property entries, and Rmn_tour_requested_property reads each entry. Each level
 * passes the same reader down to the next. Reading matches field names against each adapter's
 * RESPONSE_NAMES, and writing emits the fields in that same order.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRmnTourRequestedPropertiesQuery

object GetRmnTourRequestedPropertiesQuery_ResponseAdapter {
  object Data : Adapter<GetRmnTourRequestedPropertiesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRmnTourRequestedPropertiesQuery.Data {
      var consumer: GetRmnTourRequestedPropertiesQuery.Consumer? = null
      loop@ while (true) {
        // selectName gives the position of the current field's name in RESPONSE_NAMES; any result
        // not covered by a branch ends the loop, so only the listed fields are stored.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() adapts Consumer for reading a JSON object, and nullable() lets a JSON null
          // produce a null consumer instead of an error.
          0 -> consumer = Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If "consumer" never appears in the object, the result carries a null consumer.
      return GetRmnTourRequestedPropertiesQuery.Data(
        consumer = consumer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRmnTourRequestedPropertiesQuery.Data) {
      writer.name("consumer")
      Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
    }

    /**
     * The position of each name here is the number its when branch matches, so reordering this
     * list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("consumer")
  }

  object Consumer : Adapter<GetRmnTourRequestedPropertiesQuery.Consumer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRmnTourRequestedPropertiesQuery.Consumer {
      var id: kotlin.String? = null
      var rmn_tour_requested_properties: List<GetRmnTourRequestedPropertiesQuery.Rmn_tour_requested_property>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the entry adapter to each element in turn.
          1 -> rmn_tour_requested_properties = Rmn_tour_requested_property.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are non-null in the model, so !! throws if either was missing from the object.
      return GetRmnTourRequestedPropertiesQuery.Consumer(
        id = id!!,
        rmn_tour_requested_properties = rmn_tour_requested_properties!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRmnTourRequestedPropertiesQuery.Consumer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("rmn_tour_requested_properties")
      Rmn_tour_requested_property.obj().list().toJson(writer, customScalarAdapters, value.rmn_tour_requested_properties)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "rmn_tour_requested_properties")
  }

  object Rmn_tour_requested_property : Adapter<GetRmnTourRequestedPropertiesQuery.Rmn_tour_requested_property> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRmnTourRequestedPropertiesQuery.Rmn_tour_requested_property {
      var property_id: kotlin.String? = null
      var listing_id: kotlin.String? = null
      var status: kotlin.String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // listing_id and status may be null or absent and simply stay null.
          1 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // property_id is required; a response lacking it fails here with a NullPointerException.
      return GetRmnTourRequestedPropertiesQuery.Rmn_tour_requested_property(
        property_id = property_id!!,
        listing_id = listing_id,
        status = status
      )
    }

    /**
     * Every field is written, including null values, so the output always has all three keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRmnTourRequestedPropertiesQuery.Rmn_tour_requested_property) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("property_id", "listing_id", "status")
  }
}
