/*
 * Converts the collaborator-invite mutation's response into InviteCollaboratorMutation.Data and
 * back. Data reads the user_connection_create object, which may be null, and passes it to
 * User_connection_create. That adapter reads twelve fields: seven strings, three enums through
 * their own response adapters, and two dates through the DateTime custom scalar. Every field
 * starts as null and stays null if the JSON leaves it out. Writing goes through the same twelve
 * names in the same order and writes nulls as well.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.InviteCollaboratorMutation
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType
import com.belvelix.realtor.type.adapter.InvitationMethodType_ResponseAdapter
import com.belvelix.realtor.type.adapter.UserConnectionStatus_ResponseAdapter
import com.belvelix.realtor.type.adapter.UserConnectionType_ResponseAdapter
import java.util.Date

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object InviteCollaboratorMutation_ResponseAdapter {
  object Data : Adapter<InviteCollaboratorMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user_connection_create")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteCollaboratorMutation.Data {
      var user_connection_create: InviteCollaboratorMutation.User_connection_create? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the only field read at this level. The nested object is parsed by
          // User_connection_create below.
          0 -> user_connection_create = User_connection_create.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InviteCollaboratorMutation.Data(
        user_connection_create = user_connection_create
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InviteCollaboratorMutation.Data) {
      writer.name("user_connection_create")
      User_connection_create.obj().nullable().toJson(writer, customScalarAdapters, value.user_connection_create)
    }
  }

  object User_connection_create : Adapter<InviteCollaboratorMutation.User_connection_create> {
    /**
     * A name's index in this list is its branch number in fromJson: invitation_token is 0, role is
     * 9 and updated_date is 11. Adding a field means appending its name here and adding a local, a
     * branch with the next number, a constructor argument and a name and value pair in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("invitation_token", "invite_sent_to", "connected_user_member_id", "connection_status", "invitation_method", "connection_type", "connected_user_first_name", "connected_user_last_name", "connected_user_email", "role", "created_date", "updated_date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteCollaboratorMutation.User_connection_create {
      // Each local starts as null, so a field the server leaves out reaches the constructor as
      // null.
      var invitation_token: String? = null
      var invite_sent_to: String? = null
      var connected_user_member_id: String? = null
      var connection_status: UserConnectionStatus? = null
      var invitation_method: InvitationMethodType? = null
      var connection_type: UserConnectionType? = null
      var connected_user_first_name: String? = null
      var connected_user_last_name: String? = null
      var connected_user_email: String? = null
      var role: String? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      while (true) {
        // selectName returns the position in RESPONSE_NAMES of the next field it finds. For
        // {"role": "editor", "invite_sent_to": "x"} it returns 9 and then 1, so the order of
        // fields in the JSON does not matter. A number outside 0 to 11 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> invitation_token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> invite_sent_to = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> connected_user_member_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The three enum fields go through their response adapters wrapped in nullable(), so a
          // JSON null becomes null before the enum adapter is called.
          3 -> connection_status = UserConnectionStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> invitation_method = InvitationMethodType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> connection_type = UserConnectionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> connected_user_first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> connected_user_last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> connected_user_email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both created_date and updated_date use the Date adapter registered for DateTime in
          // customScalarAdapters, and it is looked up again on each read.
          10 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          11 -> updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments keep each value tied to its property, whatever order the fields were read
      // in.
      return InviteCollaboratorMutation.User_connection_create(
        invitation_token = invitation_token,
        invite_sent_to = invite_sent_to,
        connected_user_member_id = connected_user_member_id,
        connection_status = connection_status,
        invitation_method = invitation_method,
        connection_type = connection_type,
        connected_user_first_name = connected_user_first_name,
        connected_user_last_name = connected_user_last_name,
        connected_user_email = connected_user_email,
        role = role,
        created_date = created_date,
        updated_date = updated_date
      )
    }

    /**
     * All twelve names are written, nulls included, in RESPONSE_NAMES order. Each field uses the
     * same adapter as in fromJson, so the output can be read back by it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InviteCollaboratorMutation.User_connection_create) {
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
      writer.name("connected_user_first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_first_name)
      writer.name("connected_user_last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_last_name)
      writer.name("connected_user_email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_user_email)
      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
      writer.name("created_date")
      // The registered DateTime adapter turns each Date back into the scalar's JSON form, and
      // nullable() writes a null date as JSON null.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)
    }
  }
}
