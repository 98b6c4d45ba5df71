/*
 * Maps the JSON response of UpdateConsumerProfileMutation to its model and back. Data reads the
 * single consumer_profile_update key and delegates that object to Consumer_profile_update, which
 * collects four nullable strings by name and writes them back in list order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateConsumerProfileMutation

object UpdateConsumerProfileMutation_ResponseAdapter {

  object Consumer_profile_update : Adapter<UpdateConsumerProfileMutation.Consumer_profile_update> {
    /**
     * Order matters: the index of each name here is the branch number in the when of fromJson.
     */
    val RESPONSE_NAMES = listOf(
      "first_name",
      "last_name",
      "email_address",
      "phone_number"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateConsumerProfileMutation.Consumer_profile_update {
      // Null by default, so a missing key and a JSON null give the same result.
      var _first_name: String? = null
      var _last_name: String? = null
      var _email_address: String? = null
      var _phone_number: String? = null

      // Each pass reads one listed key and its value; the first selectName result outside 0 to 3
      // breaks out, ending the object. If a key appears twice, the later value replaces the
      // earlier one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email_address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _phone_number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateConsumerProfileMutation.Consumer_profile_update(
          first_name = _first_name,
          last_name = _last_name,
          email_address = _email_address,
          phone_number = _phone_number
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateConsumerProfileMutation.Consumer_profile_update,
    ) {
      // All four keys are written every time, with null for unset values, and the caller must
      // already have opened the object.
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)

      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)

      writer.name("email_address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email_address)

      writer.name("phone_number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
    }
  }

  object Data : Adapter<UpdateConsumerProfileMutation.Data> {
    val RESPONSE_NAMES = listOf("consumer_profile_update")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateConsumerProfileMutation.Data {
      // Left null if the response lacks consumer_profile_update or carries null for it.
      var _consumer_profile_update: UpdateConsumerProfileMutation.Consumer_profile_update? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the nested object's braces, and nullable() short-circuits a JSON null
          // before Consumer_profile_update is reached.
          0 -> _consumer_profile_update =
              Consumer_profile_update.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return UpdateConsumerProfileMutation.Data(consumer_profile_update = _consumer_profile_update)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateConsumerProfileMutation.Data,
    ) {
      writer.name("consumer_profile_update")
      // Mirrors the read path: obj() wraps the nested object in braces, and a null value is
      // written as JSON null rather than omitted.
      Consumer_profile_update.obj().nullable().toJson(writer, customScalarAdapters, value.consumer_profile_update)
    }
  }
}
