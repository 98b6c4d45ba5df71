/*
 * Converts the JSON response of the device-token delete mutation into
 * DeleteDeviceTokenMutation.Data and back. It reads and writes only one field, a nullable Boolean,
 * so a missing key or a JSON null leaves the result null instead of failing.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.DeleteDeviceTokenMutation

object DeleteDeviceTokenMutation_ResponseAdapter {
  object Data : Adapter<DeleteDeviceTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "user_mobile_notification_token_delete"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteDeviceTokenMutation.Data {
      var _user_mobile_notification_token_delete: Boolean? = null
      // Index 0 is the only position in RESPONSE_NAMES, so any other result from selectName ends
      // the loop. A repeated key simply overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user_mobile_notification_token_delete=NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteDeviceTokenMutation.Data(
        user_mobile_notification_token_delete = _user_mobile_notification_token_delete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteDeviceTokenMutation.Data
    ) {
      // Only the name and its value are written here; the braces of the enclosing object are left
      // to the caller.
      writer.name("user_mobile_notification_token_delete")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.user_mobile_notification_token_delete)
    }
  }
}
