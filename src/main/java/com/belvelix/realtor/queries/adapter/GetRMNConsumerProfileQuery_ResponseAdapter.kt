/*
 * Converts the JSON response of the consumer profile query to and from nested Kotlin objects,
 * following the path data → consumer → profile → four string fields. Each level has its own
 * adapter object, and each adapter hands the nested object to the next one through
 * obj().nullable(). Every fromJson loops over field names until the reader reports that no listed
 * name remains. Every toJson writes name/value pairs in a fixed order.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRMNConsumerProfileQuery

/**
 * Response adapters. They translate between the raw JSON representation and the Kotlin
 * model classes (data objects) of the query.
 */
object GetRMNConsumerProfileQuery_ResponseAdapter {

  object Data : Adapter<GetRMNConsumerProfileQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNConsumerProfileQuery.Data {
      // Stays null if the "consumer" key is absent, and also if its value is JSON null, because
      // nullable() maps JSON null to null.
      var consumer: GetRMNConsumerProfileQuery.Consumer? = null

      while (true) {

        // selectName returns the position of the current key in RESPONSE_NAMES, so branch 0 must
        // stay paired with "consumer"; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consumer = Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNConsumerProfileQuery.Data(consumer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNConsumerProfileQuery.Data) {
      writer.name("consumer")
      // Writes only the name/value pair. The enclosing object braces come from whoever wraps this
      // adapter, for example through obj().
      Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
    }

    /**
     * The position of each name is the branch index used in fromJson, so this list and the when
     * branches must change together.
     */
    val RESPONSE_NAMES : List<String> = listOf("consumer")

  }

  object Consumer : Adapter<GetRMNConsumerProfileQuery.Consumer> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNConsumerProfileQuery.Consumer {
      var profile: GetRMNConsumerProfileQuery.Profile? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "profile" key gives Consumer(null) rather than an error.
          0 -> profile = Profile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNConsumerProfileQuery.Consumer(profile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNConsumerProfileQuery.Consumer) {
      writer.name("profile")
      Profile.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
    }

    val RESPONSE_NAMES : List<String> = listOf("profile")

  }

  object Profile : Adapter<GetRMNConsumerProfileQuery.Profile> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNConsumerProfileQuery.Profile {
      var first_name: String? = null
      var last_name: String? = null
      var phone_number: String? = null
      var email_address: String? = null

      while (true) {

        // Indexes 0 to 3 follow the order of RESPONSE_NAMES. For example, if a reply holds only
        // "email_address", index 3 fires and the other three fields stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> phone_number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email_address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRMNConsumerProfileQuery.Profile(first_name, last_name, phone_number, email_address)
    }

    /**
     * Always writes all four keys, emitting JSON null for any field that is null, so an absent
     * input field reappears as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNConsumerProfileQuery.Profile) {
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("phone_number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
      writer.name("email_address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email_address)
    }

    val RESPONSE_NAMES : List<String> = listOf("first_name", "last_name", "phone_number", "email_address")

  }
}
