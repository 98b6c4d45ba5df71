/*
 * Converts the JSON result of UpdateRmnAgentConnectionStatusMutation into its nested Kotlin
 * classes and back. Each selection level has its own adapter object, and parent adapters call
 * child adapters through obj(), so reading runs Data, then the update result, then the agent
 * connection, then Connected_agent, then Branding, and from Branding into Avatar, Phone and
 * Broker. Every fromJson fills nullable locals in a selectName loop and builds the class at the
 * end, and every toJson writes the same keys in a fixed order. The adapters keep no mutable state,
 * and the CustomScalarAdapters argument is passed down unchanged so that URL fields can find their
 * registered adapter.
 */
@file:Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused"
)

package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateRmnAgentConnectionStatusMutation
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.adapter.RmnConnectionStatus_ResponseAdapter
import java.net.URL

/**
 * Groups the response adapters for this mutation, one per class nested in
 * UpdateRmnAgentConnectionStatusMutation.
 */
public object UpdateRmnAgentConnectionStatusMutation_ResponseAdapter {
  public object Data : Adapter<UpdateRmnAgentConnectionStatusMutation.Data> {
    /**
     * selectName returns a key's index in this list, so the order of the list must match the
     * numbered branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("rmn_update_agent_connection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Data {
      var rmn_update_agent_connection: UpdateRmnAgentConnectionStatusMutation.Rmn_update_agent_connection?
          = null
      // The loop reads keys until selectName gives a result with no branch, such as -1 at the end
      // of the object; this makes the key order in the JSON irrelevant. If a key appears twice,
      // the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter so that it reads a JSON object rather than bare fields.
          0 -> rmn_update_agent_connection =
              Rmn_update_agent_connection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is non-null in the model, so a response without this key throws
      // NullPointerException here instead of building partial data.
      return UpdateRmnAgentConnectionStatusMutation.Data(
        rmn_update_agent_connection = rmn_update_agent_connection!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Data
    ) {
      // Only the field name and value are written here; the enclosing object braces come from
      // whoever wraps Data with obj().
      writer.name("rmn_update_agent_connection")
      Rmn_update_agent_connection.obj().toJson(writer, customScalarAdapters,
          value.rmn_update_agent_connection)
    }
  }

  public object Rmn_update_agent_connection :
      Adapter<UpdateRmnAgentConnectionStatusMutation.Rmn_update_agent_connection> {
    public val RESPONSE_NAMES: List<String> = listOf("message", "rmn_agent_connection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Rmn_update_agent_connection {
      // Both fields are nullable, so a missing key simply leaves null and construction never fails
      // at this level.
      var message: String? = null
      var rmn_agent_connection: UpdateRmnAgentConnectionStatusMutation.Rmn_agent_connection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null pass through as Kotlin null instead of being handed to the
          // object adapter.
          1 -> rmn_agent_connection =
              Rmn_agent_connection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateRmnAgentConnectionStatusMutation.Rmn_update_agent_connection(
        message = message,
        rmn_agent_connection = rmn_agent_connection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Rmn_update_agent_connection
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("rmn_agent_connection")
      // Uses the same nullable object wrapping as fromJson, so a null connection is written as
      // JSON null and read back as null.
      Rmn_agent_connection.obj().nullable().toJson(writer, customScalarAdapters,
          value.rmn_agent_connection)
    }
  }

  public object Rmn_agent_connection :
      Adapter<UpdateRmnAgentConnectionStatusMutation.Rmn_agent_connection> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "status", "connected_agent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Rmn_agent_connection {
      // id, status and connected_agent are all required; the !! checks in the constructor call
      // below enforce this after the loop ends.
      var id: String? = null
      var status: RmnConnectionStatus? = null
      var connected_agent: UpdateRmnAgentConnectionStatusMutation.Connected_agent? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status enum is decoded by its own adapter, not by a string adapter, so the value
          // becomes an RmnConnectionStatus.
          1 -> status = RmnConnectionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> connected_agent =
              Connected_agent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if any of the three keys was absent. For example, {"id":"a","status":…} without
      // connected_agent fails on connected_agent!!.
      return UpdateRmnAgentConnectionStatusMutation.Rmn_agent_connection(
        id = id!!,
        status = status!!,
        connected_agent = connected_agent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Rmn_agent_connection
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      RmnConnectionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("connected_agent")
      Connected_agent.obj().toJson(writer, customScalarAdapters,
          value.connected_agent)
    }
  }

  public object Connected_agent :
      Adapter<UpdateRmnAgentConnectionStatusMutation.Connected_agent> {
    /**
     * Five keys map to branches 0 to 4; adding a field means extending this list, the when
     * branches and toJson together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("branding", "connected_mls_logo",
        "opt_out_advertising", "id", "connected_mls_source_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Connected_agent {
      var branding: UpdateRmnAgentConnectionStatusMutation.Branding? = null
      var connected_mls_logo: String? = null
      // opt_out_advertising stays a nullable Boolean, so an absent key and an explicit JSON null
      // both give null, not false.
      var opt_out_advertising: Boolean? = null
      var id: String? = null
      var connected_mls_source_id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> branding = Branding.obj().fromJson(reader, customScalarAdapters)
          1 -> connected_mls_logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> opt_out_advertising = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // id uses the non-null StringAdapter, so a JSON null here fails while reading, before
          // the !! check is reached.
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> connected_mls_source_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // branding and id are required and checked with !!; the three nullable fields pass through
      // as read.
      return UpdateRmnAgentConnectionStatusMutation.Connected_agent(
        branding = branding!!,
        connected_mls_logo = connected_mls_logo,
        opt_out_advertising = opt_out_advertising,
        id = id!!,
        connected_mls_source_id = connected_mls_source_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Connected_agent
    ) {
      // Keys are written in declaration order, not in the order they arrived, so a round trip can
      // reorder the JSON object.
      writer.name("branding")
      Branding.obj().toJson(writer, customScalarAdapters, value.branding)
      writer.name("connected_mls_logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_mls_logo)
      writer.name("opt_out_advertising")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.opt_out_advertising)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("connected_mls_source_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_mls_source_id)
    }
  }

  public object Branding : Adapter<UpdateRmnAgentConnectionStatusMutation.Branding> {
    /**
     * Every Branding field is optional, so an empty JSON object still produces a Branding with all
     * fields null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fullname", "avatar", "phones", "website",
        "broker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Branding {
      var fullname: String? = null
      var avatar: UpdateRmnAgentConnectionStatusMutation.Avatar? = null
      var phones: List<UpdateRmnAgentConnectionStatusMutation.Phone>? = null
      var website: URL? = null
      var broker: UpdateRmnAgentConnectionStatusMutation.Broker? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          // The phones value is a nullable list of non-null Phone objects; a JSON null for the
          // whole list gives null, while each element must be an object.
          2 -> phones = Phone.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // website is a custom scalar, so its adapter is looked up in customScalarAdapters by the
          // URL scalar type; the caller must have registered an adapter producing java.net.URL.
          3 -> website =
              customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> broker = Broker.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! checks here: missing keys leave their fields null.
      return UpdateRmnAgentConnectionStatusMutation.Branding(
        fullname = fullname,
        avatar = avatar,
        phones = phones,
        website = website,
        broker = broker
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Branding
    ) {
      writer.name("fullname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullname)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("phones")
      // Writing wraps each element in nullable() as well, which accepts the non-null elements
      // produced by fromJson.
      Phone.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.phones)
      writer.name("website")
      // Writing goes through the same registered URL adapter as reading, so the JSON form of the
      // URL depends on that adapter.
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.website)
      writer.name("broker")
      Broker.obj().nullable().toJson(writer, customScalarAdapters, value.broker)
    }
  }

  public object Avatar : Adapter<UpdateRmnAgentConnectionStatusMutation.Avatar> {
    /**
     * A single key, so the loop takes branch 0 at most once per occurrence and otherwise ends.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Avatar {
      // The url field is nullable; an avatar object with no url key still builds with url = null.
      var url: URL? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url =
              customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateRmnAgentConnectionStatusMutation.Avatar(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Avatar
    ) {
      // Writes url even when it is null, producing "url": null rather than leaving the key out.
      writer.name("url")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.url)
    }
  }

  public object Broker : Adapter<UpdateRmnAgentConnectionStatusMutation.Broker> {
    /**
     * logo maps to branch 0 and name to branch 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("logo", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Broker {
      var logo: URL? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // logo reuses the URL custom scalar lookup, so it has the same registration requirement
          // as website and avatar url.
          0 -> logo = customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so Broker construction cannot fail on missing keys.
      return UpdateRmnAgentConnectionStatusMutation.Broker(
        logo = logo,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Broker
    ) {
      writer.name("logo")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.logo)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Phone : Adapter<UpdateRmnAgentConnectionStatusMutation.Phone> {
    /**
     * Both keys are required; the names type and value are JSON keys, not Kotlin keywords.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnAgentConnectionStatusMutation.Phone {
      var type: String? = null
      // This local shadows nothing from toJson, because fromJson has no value parameter; in
      // toJson, value is the Phone being written.
      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A phone entry missing either key throws here, which fails the whole phones list and every
      // parent adapter above it.
      return UpdateRmnAgentConnectionStatusMutation.Phone(
        type = type!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnAgentConnectionStatusMutation.Phone
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      // value.value is the phone's value field on the Phone passed in as value.
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
