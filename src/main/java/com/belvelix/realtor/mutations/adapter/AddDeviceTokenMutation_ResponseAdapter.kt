/*
 * Reads and writes the JSON reply of the add-device-token mutation as AddDeviceTokenMutation's
 * Data and User_mobile_notification_token_add values. Data handles the outer field and passes the
 * nested object to User_mobile_notification_token_add through obj().nullable(). The inner adapter
 * holds a single optional string. Nothing here is required, so every absent or null value becomes
 * null rather than an error.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.AddDeviceTokenMutation

object AddDeviceTokenMutation_ResponseAdapter {
  object Data : Adapter<AddDeviceTokenMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddDeviceTokenMutation.Data {
      var _user_mobile_notification_token_add: AddDeviceTokenMutation.User_mobile_notification_token_add? = null
      // The loop runs until selectName returns something other than 0. If the field never appears,
      // the result is Data with a null user_mobile_notification_token_add.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _user_mobile_notification_token_add =
              User_mobile_notification_token_add.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddDeviceTokenMutation.Data(
        user_mobile_notification_token_add = _user_mobile_notification_token_add
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddDeviceTokenMutation.Data) {
      writer.name("user_mobile_notification_token_add")
      // Writes the nested object, or a JSON null when the value is null.
      User_mobile_notification_token_add.obj().nullable().toJson(writer, customScalarAdapters, value.user_mobile_notification_token_add)
    }

    val RESPONSE_NAMES: List<String> = listOf("user_mobile_notification_token_add")
  }

  object User_mobile_notification_token_add : Adapter<AddDeviceTokenMutation.User_mobile_notification_token_add> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddDeviceTokenMutation.User_mobile_notification_token_add {
      var _device_token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike StringAdapter, NullableStringAdapter accepts a JSON null. So device_token can
          // be null even when the enclosing object is present, e.g. {"device_token": null}.
          0 -> _device_token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so an empty object {} yields a value whose device_token is null.
      return AddDeviceTokenMutation.User_mobile_notification_token_add(
        device_token = _device_token
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddDeviceTokenMutation.User_mobile_notification_token_add) {
      writer.name("device_token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.device_token)
    }

    val RESPONSE_NAMES: List<String> = listOf("device_token")
  }
}
