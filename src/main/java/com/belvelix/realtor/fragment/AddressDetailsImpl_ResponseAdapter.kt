/*
 * Converts between the JSON of the AddressDetails fragment and its Kotlin classes, with one
 * adapter per level. The outer adapter reads Location, and Location reads Address, each through
 * obj().nullable(). Reading loops until selectName no longer returns a known index. Writing emits
 * every key in RESPONSE_NAMES order, including keys whose values are null.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapters for the AddressDetails fragment and its nested Location and Address objects, each
 * reading and writing the keys listed in its RESPONSE_NAMES.
 */
object AddressDetailsImpl_ResponseAdapter {
  object AddressDetails : Adapter<com.belvelix.realtor.fragment.AddressDetails> {
    /**
     * selectName returns a position in this list, and the when branches below match on that
     * position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "location"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.AddressDetails {
      var location: com.belvelix.realtor.fragment.AddressDetails.Location? = null
      // Any result other than a listed index ends the loop. Key order in the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a nested JSON object, and nullable() turns a JSON null into a null
          // location. If the key never appears, location stays null.
          0 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.AddressDetails(
        location = location
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.belvelix.realtor.fragment.AddressDetails) {
      // The key is always written; a null location is written as an explicit null.
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  object Location : Adapter<com.belvelix.realtor.fragment.AddressDetails.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "address"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.AddressDetails.Location {
      // If the response has no address key, this stays null.
      var address: com.belvelix.realtor.fragment.AddressDetails.Address? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same as the location step: a nested object through obj(), and null allowed.
          0 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.AddressDetails.Location(
        address = address
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.belvelix.realtor.fragment.AddressDetails.Location) {
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  object Address : Adapter<com.belvelix.realtor.fragment.AddressDetails.Address> {
    /**
     * The indexes 0 to 5 used in fromJson follow this order, so inserting or reordering an entry
     * means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "city",
      "country",
      "line",
      "postal_code",
      "state_code",
      "state"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.AddressDetails.Address {
      // All six fields start as null, so any key missing from the response leaves its field null.
      var city: String? = null
      var country: String? = null
      var line: String? = null
      var postal_code: String? = null
      var state_code: String? = null
      var state: String? = null
      while (true) {
        // Example: for an object with the keys state_code then city, selectName returns 4 and then
        // 0, so state_code is filled first and city second.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.AddressDetails.Address(
        city = city,
        country = country,
        line = line,
        postal_code = postal_code,
        state_code = state_code,
        state = state
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.belvelix.realtor.fragment.AddressDetails.Address) {
      // Every field is written in RESPONSE_NAMES order, null or not, so the output always carries
      // all six keys.
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("line")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
      writer.name("postal_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
      writer.name("state_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
