/*
 * Converts the JSON response of UpdateConnectionMutation to and from its Kotlin model classes.
 * Data handles the top-level object and hands the user_connection_update field to
 * User_connection_update, which fills thirteen nullable fields from strings, three enum adapters
 * and the DateTime scalar. Reading goes by field name, so the JSON may list fields in any order,
 * while writing always emits them in the order of RESPONSE_NAMES. Neither adapter opens or closes
 * its own enclosing JSON object: obj() does that for the nested object, and Data's caller must do
 * it for the top level.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateConnectionMutation
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType
import com.belvelix.realtor.type.adapter.InvitationMethodType_ResponseAdapter
import com.belvelix.realtor.type.adapter.UserConnectionStatus_ResponseAdapter
import com.belvelix.realtor.type.adapter.UserConnectionType_ResponseAdapter
import java.util.Date

object UpdateConnectionMutation_ResponseAdapter {

  object Data : Adapter<UpdateConnectionMutation.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * in fromJson must follow the same order.
     */
    val RESPONSE_NAMES = listOf("user_connection_update")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateConnectionMutation.Data {
      // Stays null when the key is absent or its value is JSON null, so a response without the
      // field still yields a Data.
      var _user_connection_update: UpdateConnectionMutation.User_connection_update? = null

      // Each pass consumes one listed name and its value; any result of selectName other than 0
      // ends the loop, which is how the end of the object's names is reached.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the object's braces are read around it, and
          // nullable() turns a JSON null into a null field without calling into
          // User_connection_update.
          0 -> _user_connection_update =
              User_connection_update.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return UpdateConnectionMutation.Data(user_connection_update = _user_connection_update)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateConnectionMutation.Data,
    ) {
      // Always writes the key, emitting an explicit null when the value is absent instead of
      // dropping it.
      writer.name("user_connection_update")
      User_connection_update.obj().nullable().toJson(writer, customScalarAdapters, value.user_connection_update)
    }
  }

  object User_connection_update : Adapter<UpdateConnectionMutation.User_connection_update> {
    /**
     * Thirteen keys, indices 0 to 12, matching branches 0 to 12 below; reordering this list
     * without reordering the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf(
      "invitation_token",
      "invite_sent_to",
      "connected_user_member_id",
      "connection_status",
      "invitation_method",
      "connection_type",
      "connected_user_profile_image_url",
      "connected_user_first_name",
      "connected_user_last_name",
      "connected_user_email",
      "role",
      "created_date",
      "updated_date"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateConnectionMutation.User_connection_update {
      // Every local starts null so that any field missing from the response becomes null in the
      // result rather than an error.
      var _invitation_token: String? = null
      var _invite_sent_to: String? = null
      var _connected_user_member_id: String? = null
      var _connection_status: UserConnectionStatus? = null
      var _invitation_method: InvitationMethodType? = null
      var _connection_type: UserConnectionType? = null
      var _connected_user_profile_image_url: String? = null
      var _connected_user_first_name: String? = null
      var _connected_user_last_name: String? = null
      var _connected_user_email: String? = null
      var _role: String? = null
      var _created_date: Date? = null
      var _updated_date: Date? = null

      // Example: for {"role":"x","created_date":null}, selectName returns 10 and role becomes "x",
      // then 11 and the nullable DateTime adapter yields null, then -1 breaks the loop, leaving
      // the other eleven fields null. A key that appears twice is overwritten by its later value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _invitation_token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _invite_sent_to = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _connected_user_member_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each of the three enum fields goes through its own response adapter; nullable() passes
          // only non-null JSON on to it.
          3 -> _connection_status =
              UserConnectionStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _invitation_method =
              InvitationMethodType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _connection_type =
              UserConnectionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _connected_user_profile_image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _connected_user_first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _connected_user_last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _connected_user_email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The DateTime scalar is looked up in customScalarAdapters at read time, so an adapter
          // mapping DateTime to java.util.Date has to be supplied there for dates to decode.
          11 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          12 -> _updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Builds the result from whatever was collected; no field is checked for presence, since
      // every argument may be null.
      return UpdateConnectionMutation.User_connection_update(
          invitation_token = _invitation_token,
          invite_sent_to = _invite_sent_to,
          connected_user_member_id = _connected_user_member_id,
          connection_status = _connection_status,
          invitation_method = _invitation_method,
          connection_type = _connection_type,
          connected_user_profile_image_url = _connected_user_profile_image_url,
          connected_user_first_name = _connected_user_first_name,
          connected_user_last_name = _connected_user_last_name,
          connected_user_email = _connected_user_email,
          role = _role,
          created_date = _created_date,
          updated_date = _updated_date
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateConnectionMutation.User_connection_update,
    ) {
      // Writes keys in a fixed order, independent of the order they were read in, and writes each
      // key even when its value is null.
      writer.name("invitation_token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invitation_token)

      writer.name("invite_sent_to")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invite_sent_to)

      writer.name("connected_user_member_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_member_id)

      writer.name("connection_status")
      UserConnectionStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.connection_status)

      writer.name("invitation_method")
      InvitationMethodType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.invitation_method)

      writer.name("connection_type")
      UserConnectionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.connection_type)

      writer.name("connected_user_profile_image_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_profile_image_url)

      writer.name("connected_user_first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_first_name)

      writer.name("connected_user_last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_last_name)

      writer.name("connected_user_email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_email)

      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)

      writer.name("created_date")
      // Uses the same DateTime lookup as fromJson, so a Date written here is encoded by whichever
      // adapter customScalarAdapters supplies.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.created_date)

      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.updated_date)
    }
  }
}
