/*
 * Converts the ListingNotesQuery response between JSON and its model tree. Data holds an optional
 * consumer, which holds a paged notes connection with a total count, page info and a list of
 * edges; each edge wraps a note node with its creator and the creator's optional avatar. Each
 * nested adapter reads the fields of an object that is already open, so parents call their
 * children through obj(), which opens and closes the braces, adding list() or nullable() where
 * arrays or nulls are allowed. Each fromJson collects fields into locals in whatever order the
 * JSON gives them, then enforces required fields with !!. Each toJson writes the fields back in a
 * fixed order.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.ListingNotesQuery
import com.belvelix.realtor.type.DateTimeISO
import com.belvelix.realtor.type.RmnNoteCreatorKind
import com.belvelix.realtor.type.adapter.RmnNoteCreatorKind_ResponseAdapter
import java.net.URL

/**
 * Reads and writes the response of ListingNotesQuery, one adapter per nested model class.
 */
object ListingNotesQuery_ResponseAdapter {
  object Data : Adapter<ListingNotesQuery.Data> {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches are keyed by those positions. Inserting a name would shift every index after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("consumer")

    /**
     * selectName skips any key not in RESPONSE_NAMES and returns -1 once the object has no more
     * keys, which ends the loop through the else branch. If consumer never appears, _consumer
     * stays null and Data is built with a null consumer instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Data {
      var _consumer: ListingNotesQuery.Consumer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consumer = Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Data(
        consumer = _consumer
      )
    }

    /**
     * Writes the consumer field only; whoever calls this adapter supplies the braces around Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Data) {
      writer.name("consumer")
      Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
    }
  }

  object Consumer : Adapter<ListingNotesQuery.Consumer> {
    /**
     * Index 0 maps to id and index 1 to rmn_listing_notes; for example, the key rmn_listing_notes
     * makes selectName return 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "rmn_listing_notes")

    /**
     * Both fields are required. If the object lacks id or rmn_listing_notes, the matching local
     * stays null and the !! in the constructor call throws NullPointerException. A repeated key
     * simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Consumer {
      var _id: String? = null
      var _rmn_listing_notes: ListingNotesQuery.Rmn_listing_notes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens the nested object before Rmn_listing_notes reads its fields and closes it
          // afterwards, so that adapter never handles braces itself.
          1 -> _rmn_listing_notes = Rmn_listing_notes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Consumer(
        id = _id!!,
        rmn_listing_notes = _rmn_listing_notes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Consumer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("rmn_listing_notes")
      Rmn_listing_notes.obj().toJson(writer, customScalarAdapters, value.rmn_listing_notes)
    }
  }

  object Rmn_listing_notes : Adapter<ListingNotesQuery.Rmn_listing_notes> {
    val RESPONSE_NAMES: List<String> = listOf("total_count", "page_info", "edges")

    /**
     * For example, a total_count of 2, a page_info object and an edges array of two objects yield
     * total_count 2 and a list of two Edge models. An empty array gives an empty list, while a
     * JSON null for edges cannot be parsed, because list() has no nullable() wrapper here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Rmn_listing_notes {
      var _total_count: Int? = null
      var _page_info: ListingNotesQuery.Page_info? = null
      var _edges: List<ListingNotesQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total_count = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _page_info = Page_info.obj().fromJson(reader, customScalarAdapters)
          2 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Rmn_listing_notes(
        total_count = _total_count!!,
        page_info = _page_info!!,
        edges = _edges!!
      )
    }

    /**
     * Writes edges as a JSON array in list order, each element as its own object through obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Rmn_listing_notes) {
      writer.name("total_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.total_count)
      writer.name("page_info")
      Page_info.obj().toJson(writer, customScalarAdapters, value.page_info)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Page_info : Adapter<ListingNotesQuery.Page_info> {
    val RESPONSE_NAMES: List<String> = listOf("has_next_page", "has_previous_page", "start_cursor", "end_cursor")

    /**
     * The two page flags are required, but either cursor may be null or missing. For example,
     * has_next_page true, has_previous_page false and end_cursor abc give start_cursor null and
     * end_cursor abc.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Page_info {
      var _has_next_page: Boolean? = null
      var _has_previous_page: Boolean? = null
      var _start_cursor: String? = null
      var _end_cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _has_next_page = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _has_previous_page = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _start_cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _end_cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Page_info(
        has_next_page = _has_next_page!!,
        has_previous_page = _has_previous_page!!,
        start_cursor = _start_cursor,
        end_cursor = _end_cursor
      )
    }

    /**
     * A null cursor is written as JSON null, so a Page_info read without start_cursor is written
     * back with start_cursor: null rather than without the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Page_info) {
      writer.name("has_next_page")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.has_next_page)
      writer.name("has_previous_page")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.has_previous_page)
      writer.name("start_cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.start_cursor)
      writer.name("end_cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.end_cursor)
    }
  }

  object Edge : Adapter<ListingNotesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    /**
     * cursor and node are both required, and node is read through obj() without nullable(), so it
     * must be a JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Edge {
      var _cursor: String? = null
      var _node: ListingNotesQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Edge(
        cursor = _cursor!!,
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<ListingNotesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "note", "created_at", "updated_at", "creator")

    /**
     * id, note, created_at, updated_at and creator are all required and asserted with !!. The two
     * timestamps are stored as Any, so their Kotlin type is whatever the adapter registered for
     * the DateTimeISO custom scalar produces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Node {
      var _id: String? = null
      var _note: String? = null
      var _created_at: Any? = null
      var _updated_at: Any? = null
      var _creator: ListingNotesQuery.Creator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _note = StringAdapter.fromJson(reader, customScalarAdapters)
          // The custom scalar adapter is looked up in customScalarAdapters on every field read.
          // toJson performs the same lookup, so reading and writing use one conversion.
          2 -> _created_at = customScalarAdapters.responseAdapterFor<Any>(DateTimeISO.type).fromJson(reader, customScalarAdapters)
          3 -> _updated_at = customScalarAdapters.responseAdapterFor<Any>(DateTimeISO.type).fromJson(reader, customScalarAdapters)
          4 -> _creator = Creator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Node(
        id = _id!!,
        note = _note!!,
        created_at = _created_at!!,
        updated_at = _updated_at!!,
        creator = _creator!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, with each timestamp passed back
     * through the registered DateTimeISO adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("note")
      StringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("created_at")
      customScalarAdapters.responseAdapterFor<Any>(DateTimeISO.type).toJson(writer, customScalarAdapters, value.created_at)
      writer.name("updated_at")
      customScalarAdapters.responseAdapterFor<Any>(DateTimeISO.type).toJson(writer, customScalarAdapters, value.updated_at)
      writer.name("creator")
      Creator.obj().toJson(writer, customScalarAdapters, value.creator)
    }
  }

  object Creator : Adapter<ListingNotesQuery.Creator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "avatar", "name", "type")

    /**
     * Only type is required; id, avatar and name may each be null or missing. type has no
     * nullable() wrapper and is asserted with !!, so a creator without a type cannot be parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Creator {
      var _id: String? = null
      var _avatar: ListingNotesQuery.Avatar? = null
      var _name: String? = null
      var _type: RmnNoteCreatorKind? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null avatar is mapped to null by nullable() before Avatar is asked to read an
          // object.
          1 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = RmnNoteCreatorKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Creator(
        id = _id,
        avatar = _avatar,
        name = _name,
        type = _type!!
      )
    }

    /**
     * Every nullable field keeps its key on output and is written as JSON null when empty.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Creator) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      RmnNoteCreatorKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Avatar : Adapter<ListingNotesQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("initials", "url")

    /**
     * Both fields are optional. url is converted by the adapter registered for the schema's URL
     * scalar and is typed as java.net.URL, so that registration must produce java.net.URL values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery.Avatar {
      var _initials: String? = null
      var _url: URL? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _initials = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The fully qualified name refers to the schema's URL type, which keeps it apart from
          // the imported java.net.URL used as the value type.
          1 -> _url = customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingNotesQuery.Avatar(
        initials = _initials,
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery.Avatar) {
      writer.name("initials")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.initials)
      writer.name("url")
      // Uses the same lookup and nullable() wrapper as reading, so a null url is written as JSON
      // null.
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer, customScalarAdapters, value.url)
    }
  }
}
