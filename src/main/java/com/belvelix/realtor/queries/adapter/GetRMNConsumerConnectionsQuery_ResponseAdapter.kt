/*
 * Converts the JSON response of a GraphQL query for a consumer's agent connections into nested
 * Kotlin objects, and back again, using the Apollo Kotlin adapter API. Each nested adapter handles
 * one level of the tree: Data holds consumer, Consumer holds a list of connections, each
 * connection holds a connected agent, and the agent's branding holds avatar, phones and broker.
 * Each fromJson reads the fields by name, hands nested objects to the next adapter through obj(),
 * and builds its result only after the loop ends. Each toJson writes the same fields back in list
 * order. URL-typed fields go through an adapter looked up in CustomScalarAdapters, so that
 * registry is expected to supply one for the URL scalar type.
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
import com.belvelix.realtor.queries.GetRMNConsumerConnectionsQuery
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.adapter.RmnConnectionStatus_ResponseAdapter
import java.net.URL

public object GetRMNConsumerConnectionsQuery_ResponseAdapter {
  public object Data : Adapter<GetRMNConsumerConnectionsQuery.Data> {
    /**
     * The position of each name matters, because selectName returns the index of the matched name
     * and the when branches are keyed by that index. Reordering this list without reordering the
     * branches would send values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("consumer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Data {
      var consumer: GetRMNConsumerConnectionsQuery.Consumer? = null
      // Each pass reads one field. Any result other than a listed index breaks the loop, which
      // then builds the result from whatever was collected.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Consumer's own reading.
          // nullable() lets a JSON null through, and an absent "consumer" key also leaves consumer
          // null.
          0 -> consumer = Consumer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetRMNConsumerConnectionsQuery.Data(
        consumer = consumer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Data,
    ) {
      // Inside an object, a name must be written before its value. The enclosing object itself is
      // opened by the obj() wrapper of the caller.
      writer.name("consumer")
      Consumer.obj().nullable().toJson(writer, customScalarAdapters,
          value.consumer)
    }
  }

  public object Consumer : Adapter<GetRMNConsumerConnectionsQuery.Consumer> {
    public val RESPONSE_NAMES: List<String> = listOf("rmn_agent_connections")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Consumer {
      // This stays null until the key is read. The !! below then turns a missing
      // "rmn_agent_connections" key into a NullPointerException rather than an empty list.
      var rmn_agent_connections: List<GetRMNConsumerConnectionsQuery.Rmn_agent_connection>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() expects a JSON array whose elements are all objects. Neither the array nor its
          // elements are wrapped in nullable() here, unlike phones in Branding.
          0 -> rmn_agent_connections =
              Rmn_agent_connection.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // rmn_agent_connections is required: a response without it fails here instead of producing a
      // Consumer.
      return GetRMNConsumerConnectionsQuery.Consumer(
        rmn_agent_connections = rmn_agent_connections!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Consumer,
    ) {
      writer.name("rmn_agent_connections")
      Rmn_agent_connection.obj().list().toJson(writer, customScalarAdapters,
          value.rmn_agent_connections)
    }
  }

  public object Rmn_agent_connection : Adapter<GetRMNConsumerConnectionsQuery.Rmn_agent_connection> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "status", "connected_agent")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Rmn_agent_connection {
      var id: String? = null
      var status: RmnConnectionStatus? = null
      var connected_agent: GetRMNConsumerConnectionsQuery.Connected_agent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status value is decoded by the separate adapter for the RmnConnectionStatus type
          // rather than as a plain string.
          1 -> status = RmnConnectionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> connected_agent = Connected_agent.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a connection missing any of id, status or
      // connected_agent throws a NullPointerException from the matching !!.
      return GetRMNConsumerConnectionsQuery.Rmn_agent_connection(
        id = id!!,
        status = status!!,
        connected_agent = connected_agent!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Rmn_agent_connection,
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

  public object Connected_agent : Adapter<GetRMNConsumerConnectionsQuery.Connected_agent> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "branding",
      "connected_mls_logo",
      "opt_out_advertising",
      "connected_mls_source_id",
      "email"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Connected_agent {
      var id: String? = null
      var branding: GetRMNConsumerConnectionsQuery.Branding? = null
      var connected_mls_logo: String? = null
      var opt_out_advertising: Boolean? = null
      var connected_mls_source_id: String? = null
      // email is typed Any? because NullableAnyAdapter returns whatever JSON value arrives, such
      // as a string, number, map or list, or null.
      var email: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> branding = Branding.obj().fromJson(reader, customScalarAdapters)
          2 -> connected_mls_logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> opt_out_advertising = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> connected_mls_source_id = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> email = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and branding are required here. The other four fields may be absent or null and
      // then stay null in the result.
      return GetRMNConsumerConnectionsQuery.Connected_agent(
        id = id!!,
        branding = branding!!,
        connected_mls_logo = connected_mls_logo,
        opt_out_advertising = opt_out_advertising,
        connected_mls_source_id = connected_mls_source_id,
        email = email
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Connected_agent,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("branding")
      Branding.obj().toJson(writer, customScalarAdapters, value.branding)
      writer.name("connected_mls_logo")
      // The nullable adapters write an explicit JSON null for a null value, so these keys are
      // always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_mls_logo)
      writer.name("opt_out_advertising")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.opt_out_advertising)
      writer.name("connected_mls_source_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.connected_mls_source_id)
      writer.name("email")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  public object Branding : Adapter<GetRMNConsumerConnectionsQuery.Branding> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "fullname",
      "avatar",
      "phones",
      "website",
      "broker"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Branding {
      var fullname: String? = null
      var avatar: GetRMNConsumerConnectionsQuery.Avatar? = null
      // The declared type allows null elements, matching what the nested adapter chain can produce
      // before filtering.
      var phones: List<GetRMNConsumerConnectionsQuery.Phone?>? = null
      var website: URL? = null
      var broker: GetRMNConsumerConnectionsQuery.Broker? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatar = Avatar.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Read from the inside out: each element may be null (inner nullable), the elements form
          // an array (list), and the whole array may be null (outer nullable).
          2 -> phones = Phone.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // The URL adapter is fetched from customScalarAdapters on every call, keyed by the
          // generated URL scalar type, and the result is typed as java.net.URL. nullable() lets a
          // JSON null leave website null.
          3 -> website =
              customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> broker = Broker.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetRMNConsumerConnectionsQuery.Branding(
        fullname = fullname,
        avatar = avatar,
        phones = phones?.filterNotNull(),
        website = website,
        broker = broker
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Branding,
    ) {
      writer.name("fullname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullname)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("phones")
      // The same nullable, list, nullable chain as in fromJson is used, so a null list is written
      // as JSON null.
      Phone.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.phones)
      writer.name("website")
      // Writing uses the same registered URL adapter as reading, so the output form of website is
      // whatever that adapter produces.
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.website)
      writer.name("broker")
      Broker.obj().nullable().toJson(writer, customScalarAdapters,
          value.broker)
    }
  }

  public object Avatar : Adapter<GetRMNConsumerConnectionsQuery.Avatar> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Avatar {
      var url: URL? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is optional: both a missing key and a JSON null leave it null.
          0 -> url = customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetRMNConsumerConnectionsQuery.Avatar(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Avatar,
    ) {
      writer.name("url")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.url)
    }
  }

  public object Phone : Adapter<GetRMNConsumerConnectionsQuery.Phone> {
    /**
     * "value" is the name of a JSON field here. In toJson it is read as value.value, the field of
     * the Phone argument.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Phone {
      var type: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both type and value are required, so a phone object missing either one throws a
      // NullPointerException. The nullable() wrapper in Branding covers only a whole element that
      // is null, not missing fields inside one.
      return GetRMNConsumerConnectionsQuery.Phone(
        type = type!!,
        value = value!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Phone,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Broker : Adapter<GetRMNConsumerConnectionsQuery.Broker> {
    public val RESPONSE_NAMES: List<String> = listOf("logo", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNConsumerConnectionsQuery.Broker {
      var logo: URL? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // logo is decoded by the registered URL adapter, the same way as website and the
          // avatar's url.
          0 -> logo =
              customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both broker fields are optional, so an empty JSON object yields a Broker whose logo and
      // name are both null.
      return GetRMNConsumerConnectionsQuery.Broker(
        logo = logo,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRMNConsumerConnectionsQuery.Broker,
    ) {
      writer.name("logo")
      // A null logo is written as JSON null through the nullable() wrapper instead of being passed
      // to the URL adapter.
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer,
          customScalarAdapters, value.logo)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
