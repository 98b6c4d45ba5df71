/*
 * Converts the HomeDescription fragment between JSON and its Kotlin data classes. The outer
 * adapter handles the single description key and hands the nested object to the Description
 * adapter, which reads and writes four nullable scalar fields. Both readers loop over keys with
 * selectName against their RESPONSE_NAMES list, so each list's order must match the when branches.
 * Writing mirrors reading: every key is emitted in list order, with nulls written explicitly.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HomeDescriptionImpl_ResponseAdapter {
  object HomeDescription : Adapter<com.belvelix.realtor.fragment.HomeDescription> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    /**
     * This calls no beginObject itself, so the reader must already be inside the enclosing object.
     * obj() wraps the nested value in begin and end object calls, and nullable() accepts a JSON
     * null as a null Description.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.HomeDescription {
      var description: com.belvelix.realtor.fragment.HomeDescription.Description? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.HomeDescription(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.belvelix.realtor.fragment.HomeDescription) {
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)
    }
  }

  object Description : Adapter<com.belvelix.realtor.fragment.HomeDescription.Description> {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering this list
     * without changing the branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "baths_consolidated",
      "beds",
      "lot_sqft",
      "sqft"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.HomeDescription.Description {
      var baths_consolidated: String? = null
      var beds: Int? = null
      var lot_sqft: Double? = null
      var sqft: Double? = null
      // Keys missing from the JSON leave their variable null, so {"beds":3,"sqft":1500.0} yields
      // beds 3, sqft 1500.0, and null baths_consolidated and lot_sqft.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> baths_consolidated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> lot_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.HomeDescription.Description(
        baths_consolidated = baths_consolidated,
        beds = beds,
        lot_sqft = lot_sqft,
        sqft = sqft
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvelix.realtor.fragment.HomeDescription.Description
    ) {
      writer.name("baths_consolidated")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baths_consolidated)
      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
      writer.name("lot_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
    }
  }
}
