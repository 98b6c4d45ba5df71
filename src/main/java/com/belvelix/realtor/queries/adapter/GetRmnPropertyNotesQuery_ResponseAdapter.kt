/*
 * Converts the JSON response of GetRmnPropertyNotesQuery to and from its Kotlin model classes,
 * with one adapter object per nested model type. Reading starts at Data and goes down through
 * consumer, its agent connections, each connection's agent branding and avatar, and its customer
 * notes. The customer notes hold per-listing results, and each result carries listing details and
 * a page of note entries. Each fromJson collects fields into local variables in whatever order the
 * JSON gives them, then builds the model after the loop, failing through !! when a required field
 * was absent. Each toJson writes every field in a fixed order, nulls included, while obj(), list()
 * and nullable() wrap nested adapters to handle object braces, arrays and nulls.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.adapter.RmnConnectionStatus_ResponseAdapter
import java.net.URL

object GetRmnPropertyNotesQuery_ResponseAdapter {
  /**
   * @return
   * [GetRmnPropertyNotesQuery.Data]
   */
  object Data : Adapter<GetRmnPropertyNotesQuery.Data> {
    /**
     * Positions matter: selectName returns the position of the matched name in this list, and the
     * when branches in fromJson are keyed on those positions. Reordering the list without the
     * branches would put values into the wrong fields; every adapter below follows the same rule.
     */
    val RESPONSE_NAMES: List<String> = listOf("consumer")

    /**
     * Reads inside an object the caller has already opened, as every adapter here does. consumer
     * stays null whether the key is missing or its value is JSON null, and both cases give a Data
     * with a null consumer.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Data {
      var consumer: GetRmnPropertyNotesQuery.Consumer? = null

      // Loops over the object's keys, and any selectName result other than a listed position ends
      // the loop. If a key appears twice, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consumer = Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnPropertyNotesQuery.Data(
        consumer = consumer
      )
    }

    /**
     * Writes only the field, not the surrounding braces, matching fromJson, which also works
     * inside an object opened by its caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Data,
    ) {
      writer.name("consumer")
      // nullable() writes a null consumer as JSON null, so Consumer.toJson only ever sees a
      // non-null value.
      Consumer.obj().nullable()
          .toJson(writer, customScalarAdapters, value.consumer)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Consumer]
   */
  object Consumer : Adapter<GetRmnPropertyNotesQuery.Consumer> {
    val RESPONSE_NAMES: List<String> = listOf("rmn_agent_connections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Consumer {
      var rmn_agent_connections: List<GetRmnPropertyNotesQuery.Rmn_agent_connection>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() without nullable() makes the array itself required, and obj() opens and closes
          // each element's braces around Rmn_agent_connection.fromJson.
          0 -> rmn_agent_connections =
              Rmn_agent_connection.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rmn_agent_connections is required: if the key never appeared, !! throws a
      // NullPointerException here, after the whole object has already been read.
      return GetRmnPropertyNotesQuery.Consumer(
        rmn_agent_connections = rmn_agent_connections!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Consumer,
    ) {
      writer.name("rmn_agent_connections")
      Rmn_agent_connection.obj().list().toJson(writer, customScalarAdapters,
          value.rmn_agent_connections)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Rmn_agent_connection]
   */
  object Rmn_agent_connection : Adapter<GetRmnPropertyNotesQuery.Rmn_agent_connection> {
    /**
     * All four fields are required, so fromJson fails if any of them is missing.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "connected_agent",
        "rmn_customer_notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Rmn_agent_connection {
      var id: String? = null
      var status: RmnConnectionStatus? = null
      var connected_agent: GetRmnPropertyNotesQuery.Connected_agent? = null
      var rmn_customer_notes: GetRmnPropertyNotesQuery.Rmn_customer_notes? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // How the status value maps to RmnConnectionStatus is left entirely to that enum
          // adapter, which is also used by toJson.
          1 -> status = RmnConnectionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Unlike consumer or avatar, connected_agent and rmn_customer_notes are non-null
          // objects, so obj() is used without nullable().
          2 -> connected_agent = Connected_agent.obj().fromJson(reader, customScalarAdapters)
          3 -> rmn_customer_notes =
              Rmn_customer_notes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a connection with id, status and connected_agent but no rmn_customer_notes key
      // reads all three values, then throws at rmn_customer_notes!!.
      return GetRmnPropertyNotesQuery.Rmn_agent_connection(
        id = id!!,
        status = status!!,
        connected_agent = connected_agent!!,
        rmn_customer_notes = rmn_customer_notes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Rmn_agent_connection,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      RmnConnectionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("connected_agent")
      Connected_agent.obj().toJson(writer, customScalarAdapters, value.connected_agent)
      writer.name("rmn_customer_notes")
      Rmn_customer_notes.obj().toJson(writer, customScalarAdapters, value.rmn_customer_notes)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Connected_agent]
   */
  object Connected_agent : Adapter<GetRmnPropertyNotesQuery.Connected_agent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "branding")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Connected_agent {
      var id: String? = null
      var branding: GetRmnPropertyNotesQuery.Branding? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // branding is required, even though every field inside Branding is nullable.
          1 -> branding = Branding.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnPropertyNotesQuery.Connected_agent(
        id = id!!,
        branding = branding!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Connected_agent,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("branding")
      Branding.obj().toJson(writer, customScalarAdapters, value.branding)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Branding]
   */
  object Branding : Adapter<GetRmnPropertyNotesQuery.Branding> {
    val RESPONSE_NAMES: List<String> = listOf("avatar", "fullname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Branding {
      // Both fields are optional: a missing key and a JSON null both leave the value null, and the
      // constructor takes them without !!.
      var avatar: GetRmnPropertyNotesQuery.Avatar? = null
      var fullname: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> fullname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnPropertyNotesQuery.Branding(
        avatar = avatar,
        fullname = fullname
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Branding,
    ) {
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("fullname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullname)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Avatar]
   */
  object Avatar : Adapter<GetRmnPropertyNotesQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("initials", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Avatar {
      var initials: String? = null
      var url: URL? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> initials = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The URL custom scalar has no fixed adapter here. It is fetched from
          // customScalarAdapters by the scalar's type on every call, so how the url becomes a
          // java.net.URL depends on what the caller registered for that scalar. nullable() lets a
          // JSON null pass through as null.
          1 -> url = customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetRmnPropertyNotesQuery.Avatar(
        initials = initials,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Avatar,
    ) {
      writer.name("initials")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.initials)
      writer.name("url")
      // Uses the same lookup as fromJson, so the adapter registered for the URL scalar must handle
      // writing as well as reading.
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Rmn_customer_notes]
   */
  object Rmn_customer_notes : Adapter<GetRmnPropertyNotesQuery.Rmn_customer_notes> {
    /**
     * Uses the same keys as Notes, but the results here are per-listing Result entries rather than
     * individual notes.
     */
    val RESPONSE_NAMES: List<String> = listOf("results", "total_count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Rmn_customer_notes {
      var results: List<GetRmnPropertyNotesQuery.Result>? = null
      var total_count: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> results =
              Result.obj().list().fromJson(reader, customScalarAdapters)
          // total_count is a required Int, taken as sent; nothing compares it with the size of
          // results.
          1 -> total_count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnPropertyNotesQuery.Rmn_customer_notes(
        results = results!!,
        total_count = total_count!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Rmn_customer_notes,
    ) {
      writer.name("results")
      Result.obj().list().toJson(writer, customScalarAdapters, value.results)
      writer.name("total_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.total_count)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Result]
   */
  object Result : Adapter<GetRmnPropertyNotesQuery.Result> {
    /**
     * listing and notes are both optional, so a Result with neither key still builds, with both
     * fields null.
     */
    val RESPONSE_NAMES: List<String> = listOf("listing", "notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Result {
      var listing: GetRmnPropertyNotesQuery.Listing? = null
      var notes: GetRmnPropertyNotesQuery.Notes? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> listing = Listing.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> notes = Notes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnPropertyNotesQuery.Result(
        listing = listing,
        notes = notes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Result,
    ) {
      writer.name("listing")
      Listing.obj().nullable().toJson(writer, customScalarAdapters, value.listing)
      writer.name("notes")
      Notes.obj().nullable().toJson(writer, customScalarAdapters, value.notes)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Listing]
   */
  object Listing : Adapter<GetRmnPropertyNotesQuery.Listing> {
    val RESPONSE_NAMES: List<String> = listOf("property_id", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Listing {
      // property_id is the only required field of Listing.
      var property_id: String? = null
      // The schema lets both the list and its entries be null; null entries are dropped, as the
      // model holds none.
      var details: List<GetRmnPropertyNotesQuery.Detail?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers read from the inside out: each detail object may be null, list() holds
          // them, and the outer nullable() lets the whole array be null.
          1 -> details =
              Detail.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: details [{…}, null, {…}] becomes a two-element list, while an absent or null
      // details stays null rather than becoming an empty list.
      return GetRmnPropertyNotesQuery.Listing(
        property_id = property_id!!,
        details = details?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Listing,
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("details")
      // Writes only what the model holds, so entries dropped while reading do not come back;
      // reading [{…}, null] and writing it again produces a one-element array.
      Detail.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Detail]
   */
  object Detail : Adapter<GetRmnPropertyNotesQuery.Detail> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Detail {
      // Like details, text allows a null list and null entries within it, which are dropped.
      var text: List<String?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: text ["a", null, "b"] becomes ["a", "b"], and an absent text stays null.
      return GetRmnPropertyNotesQuery.Detail(
        text = text?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Detail,
    ) {
      writer.name("text")
      // Here list() wraps NullableStringAdapter directly, with no obj(), because the entries are
      // plain strings rather than objects.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Notes]
   */
  object Notes : Adapter<GetRmnPropertyNotesQuery.Notes> {
    /**
     * Has the same shape as Rmn_customer_notes, but its results are individual note entries of
     * type Result1.
     */
    val RESPONSE_NAMES: List<String> = listOf("results", "total_count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Notes {
      var results: List<GetRmnPropertyNotesQuery.Result1>? = null
      var total_count: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> results =
              Result1.obj().list().fromJson(reader, customScalarAdapters)
          1 -> total_count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnPropertyNotesQuery.Notes(
        results = results!!,
        total_count = total_count!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Notes,
    ) {
      writer.name("results")
      Result1.obj().list().toJson(writer, customScalarAdapters, value.results)
      writer.name("total_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.total_count)
    }
  }

  /**
   * @return
   * [GetRmnPropertyNotesQuery.Result1]
   */
  object Result1 : Adapter<GetRmnPropertyNotesQuery.Result1> {
    /**
     * All four fields are required. id and note are strings, while the two timestamps are kept
     * untyped.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "note", "created_at", "updated_at")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnPropertyNotesQuery.Result1 {
      var id: String? = null
      var note: String? = null
      var created_at: Any? = null
      var updated_at: Any? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> note = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps the timestamp as the plain JSON value it finds, such as a string or
          // number, without parsing it into a date type, so callers must interpret it themselves.
          2 -> created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> updated_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A note missing any of the four keys throws at its !!, which aborts reading the enclosing
      // results list and everything above it.
      return GetRmnPropertyNotesQuery.Result1(
        id = id!!,
        note = note!!,
        created_at = created_at!!,
        updated_at = updated_at!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnPropertyNotesQuery.Result1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("note")
      StringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("created_at")
      // AnyAdapter writes back the same kind of value it read, so a timestamp read as a string is
      // written as that string.
      AnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("updated_at")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
    }
  }
}
