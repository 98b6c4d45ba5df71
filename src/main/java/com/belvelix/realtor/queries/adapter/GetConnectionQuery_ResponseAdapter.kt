/*
 * Converts the JSON response of a user-connections query into Kotlin objects and back. Data reads
 * the top-level "user_connections" array and hands each element to User_connection.
 * User_connection pulls thirteen optional fields, including three enums and two dates read through
 * the DateTime custom scalar adapter. Both readers follow one pattern: every field starts as null,
 * a loop calls selectName against RESPONSE_NAMES, and the object is built once the loop ends, so
 * absent fields stay null. The writers emit the same names, each through the adapter used to read
 * it.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetConnectionQuery
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType
import com.belvelix.realtor.type.adapter.InvitationMethodType_ResponseAdapter
import com.belvelix.realtor.type.adapter.UserConnectionStatus_ResponseAdapter
import com.belvelix.realtor.type.adapter.UserConnectionType_ResponseAdapter
import java.util.Date

public object GetConnectionQuery_ResponseAdapter {
  public object Data : Adapter<GetConnectionQuery.Data> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branch below
     * maps that position to a field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("user_connections")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConnectionQuery.Data {
      // This stays null if the key never appears, which is allowed because the whole list is
      // nullable.
      var _user_connections: List<GetConnectionQuery.User_connection?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: each element is an object that may be
          // null, and the array holding them may itself be null. For example, [{"role":"a"}, null]
          // reads as a two-item list with one null entry.
          0 -> _user_connections = User_connection.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null array entries are dropped here, so [{...}, null, {...}] becomes a list of two
      // connections. A missing or null array stays null.
      return GetConnectionQuery.Data(
        user_connections = _user_connections?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConnectionQuery.Data
    ) {
      writer.name("user_connections")
      // Writing uses the same chain, so a null list is written as JSON null. Entries dropped while
      // reading are not restored.
      User_connection.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.user_connections)
    }
  }

  public object User_connection : Adapter<GetConnectionQuery.User_connection> {
    /**
     * There are thirteen names, and branches 0 to 12 in fromJson must match these positions
     * exactly. Inserting a name in the middle means renumbering every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("invitation_token", "invite_sent_to",
        "connected_user_member_id", "connection_status", "invitation_method", "connection_type",
        "connected_user_profile_image_url", "connected_user_first_name", "connected_user_last_name",
        "connected_user_email", "role", "created_date", "updated_date")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConnectionQuery.User_connection {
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

      // No field here is checked with !!. An empty object {} therefore yields a connection whose
      // thirteen properties are all null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _invitation_token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _invite_sent_to = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _connected_user_member_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Enum values go through their own adapters wrapped in nullable(), so JSON null becomes
          // Kotlin null instead of reaching the enum adapter.
          3 -> _connection_status = UserConnectionStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _invitation_method = InvitationMethodType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _connection_type = UserConnectionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _connected_user_profile_image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _connected_user_first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _connected_user_last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _connected_user_email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Dates have no built-in adapter. The adapter is looked up in customScalarAdapters under
          // the DateTime scalar, so parsing depends on what was registered there for Date.
          11 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          12 -> _updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConnectionQuery.User_connection(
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

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConnectionQuery.User_connection
    ) {
      // Names are written in RESPONSE_NAMES order, but readers match fields by name through
      // selectName, not by position.
      writer.name("invitation_token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invitation_token)
      writer.name("invite_sent_to")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invite_sent_to)
      writer.name("connected_user_member_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_member_id)
      writer.name("connection_status")
      UserConnectionStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.connection_status)
      writer.name("invitation_method")
      InvitationMethodType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.invitation_method)
      writer.name("connection_type")
      UserConnectionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.connection_type)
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
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.updated_date)
    }
  }
}
