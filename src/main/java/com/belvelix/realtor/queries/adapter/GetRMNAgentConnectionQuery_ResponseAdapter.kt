/*
 * Converts the JSON response of GetRMNAgentConnectionQuery into its typed Kotlin model and writes
 * that model back out as JSON, one adapter object per nested selection. Reading flows from Data
 * into Rmn_agent_connection, then Connected_agent, then Branding, which in turn reads Avatar, a
 * list of Phone and Broker. Each fromJson collects field values into nullable locals while the
 * reader reports field indices, then builds the model and uses !! on every required field. Each
 * toJson writes the fields in the same order as its RESPONSE_NAMES list. URL fields are handled by
 * whatever adapter customScalarAdapters supplies for the URL scalar type.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRMNAgentConnectionQuery
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.adapter.RmnConnectionStatus_ResponseAdapter
import java.net.URL

/**
 * Holds only stateless adapter objects; each nested object is reached through obj(), which opens
 * and closes the JSON object, so each fromJson here only reads the fields inside it.
 */
public object GetRMNAgentConnectionQuery_ResponseAdapter {

  public object Data : Adapter<GetRMNAgentConnectionQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the when branches below
     * depend on this order; reordering the list without renumbering the branches would store
     * values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "rmn_agent_connection"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNAgentConnectionQuery.Data {
      // Stays null until the field is seen, which lets the builder below detect a response that
      // lacks it.
      var _rmn_agent_connection: GetRMNAgentConnectionQuery.Rmn_agent_connection? = null
      while (true) {
        // The loop reads fields in whatever order the JSON gives them; any result other than a
        // listed index, such as the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rmn_agent_connection = Rmn_agent_connection.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // rmn_agent_connection is required, so a response without it, or with a JSON null for it,
      // fails here with a NullPointerException instead of producing a partial Data.
      return GetRMNAgentConnectionQuery.Data(
        rmn_agent_connection = _rmn_agent_connection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNAgentConnectionQuery.Data
    ) {
      // The field name must be written before its value, because JsonWriter pairs each value with
      // the most recent name.
      writer.name("rmn_agent_connection")
      Rmn_agent_connection.obj().toJson(writer, customScalarAdapters,
          value.rmn_agent_connection)
    }
  }

  /**
   * Reads the connection record itself: an id and status, both required, plus the required
   * connected agent object.
   */
  public object Rmn_agent_connection : Adapter<GetRMNAgentConnectionQuery.Rmn_agent_connection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "status",
      "connected_agent"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNAgentConnectionQuery.Rmn_agent_connection {
      var _id: String? = null
      var _status: RmnConnectionStatus? = null
      var _connected_agent: GetRMNAgentConnectionQuery.Connected_agent? = null
      while (true) {
        // Example: for {"status":…,"id":"a1"} the reader yields 1 then 0, so _status and _id are
        // filled regardless of their JSON order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status goes through the enum's own adapter, which turns the JSON string into an
          // RmnConnectionStatus value.
          1 -> _status = RmnConnectionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _connected_agent = Connected_agent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; if, for example, "connected_agent" is absent,
      // _connected_agent is still null and the !! throws.
      return GetRMNAgentConnectionQuery.Rmn_agent_connection(
        id = _id!!,
        status = _status!!,
        connected_agent = _connected_agent!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNAgentConnectionQuery.Rmn_agent_connection
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      RmnConnectionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("connected_agent")
      Connected_agent.obj().toJson(writer, customScalarAdapters, value.connected_agent)
    }
  }

  /**
   * Mixes required fields (branding and id) with optional ones, which are read through Nullable
   * adapters so that a JSON null becomes a Kotlin null.
   */
  public object Connected_agent : Adapter<GetRMNAgentConnectionQuery.Connected_agent> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "branding",
      "connected_mls_logo",
      "opt_out_advertising",
      "id",
      "connected_mls_source_id",
      "email"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNAgentConnectionQuery.Connected_agent {
      var _branding: GetRMNAgentConnectionQuery.Branding? = null
      var _connected_mls_logo: String? = null
      var _opt_out_advertising: Boolean? = null
      var _id: String? = null
      var _connected_mls_source_id: String? = null
      // Email is read as an untyped value, so it may come back as a string, number, map, list or
      // null, depending on the JSON.
      var _email: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _branding = Branding.obj().fromJson(reader, customScalarAdapters)
          1 -> _connected_mls_logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _opt_out_advertising = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _connected_mls_source_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _email = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only branding and id use !!; the other four fields keep null when they are missing or null
      // in the response.
      return GetRMNAgentConnectionQuery.Connected_agent(
        branding = _branding!!,
        connected_mls_logo = _connected_mls_logo,
        opt_out_advertising = _opt_out_advertising,
        id = _id!!,
        connected_mls_source_id = _connected_mls_source_id,
        email = _email
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNAgentConnectionQuery.Connected_agent
    ) {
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
      writer.name("email")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  /**
   * Both broker fields are optional, so an empty JSON object produces a Broker with a null logo
   * and a null name.
   */
  public object Broker : Adapter<GetRMNAgentConnectionQuery.Broker> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "logo",
      "name"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNAgentConnectionQuery.Broker {
      var _logo: URL? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The java.net.URL value goes through customScalarAdapters keyed by
          // com.belvelix.realtor.type.URL.type. toJson uses the same key, so reading and writing stay
          // consistent.
          0 -> _logo = customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable()
              .fromJson(reader, customScalarAdapters)
          // Name is read with a nullable string adapter, so an explicit JSON null is accepted.
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNAgentConnectionQuery.Broker(
        logo = _logo,
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNAgentConnectionQuery.Broker
    ) {
      writer.name("logo")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.logo)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the avatar object, whose single url field uses the same URL scalar adapter as the broker
   * logo.
   */
  public object Avatar : Adapter<GetRMNAgentConnectionQuery.Avatar> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNAgentConnectionQuery.Avatar {
      var _url: URL? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper means a JSON null yields a null URL without calling the scalar
          // adapter.
          0 -> _url = customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNAgentConnectionQuery.Avatar(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNAgentConnectionQuery.Avatar
    ) {
      writer.name("url")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.url)
    }
  }

  /**
   * Phone entries have both fields required, so an entry missing either "type" or "value" makes
   * the whole response fail to parse.
   */
  public object Phone : Adapter<GetRMNAgentConnectionQuery.Phone> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "value"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNAgentConnectionQuery.Phone {
      var _type: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The backticks around value only let the named argument use that word; the JSON key is
      // still "value".
      return GetRMNAgentConnectionQuery.Phone(
        type = _type!!,
        `value` = _value!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNAgentConnectionQuery.Phone
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Every branding field is optional, so each is read through a nullable adapter and passed to the
   * constructor without !!.
   */
  public object Branding : Adapter<GetRMNAgentConnectionQuery.Branding> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "fullname",
      "avatar",
      "phones",
      "website",
      "broker"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNAgentConnectionQuery.Branding {
      var _fullname: String? = null
      var _avatar: GetRMNAgentConnectionQuery.Avatar? = null
      var _phones: List<GetRMNAgentConnectionQuery.Phone>? = null
      var _website: URL? = null
      var _broker: GetRMNAgentConnectionQuery.Broker? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Avatar.obj() reads the nested object, and nullable() lets a JSON null give a null
          // avatar instead of failing.
          1 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list may be null as a whole, but each element goes through a non-null Phone
          // adapter, so [{"type":"m","value":"1"}] gives one Phone and a null element in the array
          // is not accepted.
          2 -> _phones = Phone.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _website = customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable()
              .fromJson(reader, customScalarAdapters)
          // Broker is optional here, so a missing or null broker leaves the branding with a null
          // broker.
          4 -> _broker = Broker.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNAgentConnectionQuery.Branding(
        fullname = _fullname,
        avatar = _avatar,
        phones = _phones,
        website = _website,
        broker = _broker
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNAgentConnectionQuery.Branding
    ) {
      // Writes the fields in the same order as RESPONSE_NAMES, each name followed by its value,
      // using the nullable adapters so that null fields come out as JSON null.
      writer.name("fullname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullname)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("phones")
      Phone.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.phones)
      writer.name("website")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.website)
      writer.name("broker")
      // Broker is written last, through the same nullable object adapter that fromJson uses for
      // it.
      Broker.obj().nullable().toJson(writer, customScalarAdapters, value.broker)
    }
  }
}
