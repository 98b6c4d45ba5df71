/*
 * Converts the JSON response of SendAppIdToBrazeMutation into its model objects and back, using
 * Apollo Kotlin adapters. Data reads the top-level field and hands the nested object to
 * User_notification_device_settings_update, which reads device_token as a nullable string. Each
 * fromJson pulls fields by name until the reader reports no further listed name, so key order in
 * the response does not matter. toJson mirrors this by writing each field name before its value.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SendAppIdToBrazeMutation

object SendAppIdToBrazeMutation_ResponseAdapter {
    object Data : Adapter<SendAppIdToBrazeMutation.Data> {
        /**
         * selectName returns a name's index in this list, so the when branch numbers must follow
         * this order.
         */
        val RESPONSE_NAMES: List<String> = listOf("user_notification_device_settings_update")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SendAppIdToBrazeMutation.Data {
            var user_notification_device_settings_update:
                    SendAppIdToBrazeMutation.User_notification_device_settings_update? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the nested value between its object braces, and nullable() turns
                    // a JSON null into a Kotlin null without calling the inner adapter. If the key
                    // appears twice, the later value wins.
                    0 -> user_notification_device_settings_update =
                        User_notification_device_settings_update.obj().nullable().fromJson(reader,
                                customScalarAdapters)
                    else -> break@loop
                }
            }
            return SendAppIdToBrazeMutation.Data(
                    user_notification_device_settings_update = user_notification_device_settings_update
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SendAppIdToBrazeMutation.Data
        ) {
            // Only the name/value pair is written, so the enclosing JSON object must already be
            // open on the writer.
            writer.name("user_notification_device_settings_update")
            User_notification_device_settings_update.obj().nullable().toJson(writer, customScalarAdapters, value.user_notification_device_settings_update)
        }
    }

    object User_notification_device_settings_update : Adapter<SendAppIdToBrazeMutation.User_notification_device_settings_update> {
        val RESPONSE_NAMES: List<String> = listOf("device_token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SendAppIdToBrazeMutation.User_notification_device_settings_update {
            var device_token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing key leaves device_token null, which is the same result as an
                    // explicit JSON null.
                    0 -> device_token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SendAppIdToBrazeMutation.User_notification_device_settings_update(
                    device_token = device_token
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SendAppIdToBrazeMutation.User_notification_device_settings_update
        ) {
            // The key is written even when device_token is null.
            writer.name("device_token")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.device_token)
        }
    }
}
