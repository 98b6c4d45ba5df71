/*
 * Converts the JSON response of the Rmn feed query into GetRmnFeedQuery model objects and back,
 * with one stateless adapter per selection in the response tree. Reading starts at Data, which
 * descends into the agent connection with its list of feed items and into the optional location
 * fallback. Nested adapters are reached through obj(), which opens and closes the JSON object
 * around them, and through nullable() and list() wrappers that mirror each field's nullability and
 * list shape. Feed items are polymorphic: their adapter reads __typename first, then rewinds the
 * buffered object once per matching fragment. Required fields are enforced with !! or check only
 * after a whole object has been read.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvelix.realtor.queries.GetRmnFeedQuery
import com.belvelix.realtor.type.AlertMatch
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.RmnAgentActivityTypes
import com.belvelix.realtor.type.RmnButtonAction
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.RmnLegacyFeedSectionName
import com.belvelix.realtor.type.adapter.AlertMatch_ResponseAdapter
import com.belvelix.realtor.type.adapter.AlertPropertyStatus_ResponseAdapter
import com.belvelix.realtor.type.adapter.AlertType_ResponseAdapter
import com.belvelix.realtor.type.adapter.RmnAgentActivityTypes_ResponseAdapter
import com.belvelix.realtor.type.adapter.RmnButtonAction_ResponseAdapter
import com.belvelix.realtor.type.adapter.RmnConnectionStatus_ResponseAdapter
import com.belvelix.realtor.type.adapter.RmnLegacyFeedSectionName_ResponseAdapter

import java.util.Date

/**
 * Serves only as a namespace. The nested adapters hold no mutable state beyond their constant name
 * lists, and every read keeps its partial results in the local variables of its own fromJson call,
 * so one adapter can be reused for any number of responses.
 */
object GetRmnFeedQuery_ResponseAdapter {

  // Data
  object Data : Adapter<GetRmnFeedQuery.Data> {
    /**
     * Position i in this list is the branch number i in fromJson's when, so adding, removing or
     * reordering a name means renumbering those branches to match; otherwise values land in the
     * wrong variable or are silently skipped.
     */
    val RESPONSE_NAMES = listOf<String>(
        "rmn_agent_connection",
        "for_you_feeds_location_fallback"
    )

    /**
     * Reads keys of the current JSON object until selectName reports no further listed key, so key
     * order in the response does not matter, and a key that appears twice keeps its later value.
     * rmn_agent_connection is required and fails at the !! below with a NullPointerException when
     * missing, while a missing or null location fallback just stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Data {
      var rmn_agent_connection: GetRmnFeedQuery.Rmn_agent_connection? = null
      var for_you_feeds_location_fallback:
          GetRmnFeedQuery.For_you_feeds_location_fallback? = null
      while (true) {
        // selectName yields the index in RESPONSE_NAMES of the next listed key and passes over
        // keys not in the list; any other result reaches the else branch, whose break leaves the
        // enclosing while, not just the when.
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper is applied here, matching the non-null requirement checked when
          // Data is built; obj() consumes the braces so Rmn_agent_connection.fromJson sees only
          // the object's fields.
          0 -> rmn_agent_connection =
              Rmn_agent_connection.obj().fromJson(reader, customScalarAdapters)

          // nullable() lets a JSON null become Kotlin null before obj() would try to open an
          // object; a response that omits the key entirely also ends with null, since the variable
          // starts as null.
          1 -> for_you_feeds_location_fallback =
              For_you_feeds_location_fallback.obj().nullable().fromJson(reader,
                  customScalarAdapters)

          else -> break
        }
      }
      // A missing required key is detected only here, after the whole object has been consumed,
      // not at the moment the loop ends; the Data value therefore never exists in a half-filled
      // state.
      return GetRmnFeedQuery.Data(
          rmn_agent_connection = rmn_agent_connection!!,
          for_you_feeds_location_fallback = for_you_feeds_location_fallback
      )
    }

    /**
     * Writes only name and value pairs in the same order as RESPONSE_NAMES; the braces around them
     * come from whatever wraps this adapter, so calling toJson directly on an empty writer would
     * not produce a complete JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Data
    ) {
      writer.name("rmn_agent_connection")
      Rmn_agent_connection.obj().toJson(writer, customScalarAdapters,
          value.rmn_agent_connection)

      // The null case is handled inside the nullable() wrapper, so a null fallback is written as
      // an explicit JSON null rather than the key being left out.
      writer.name("for_you_feeds_location_fallback")
      For_you_feeds_location_fallback.obj().nullable().toJson(writer,
          customScalarAdapters, value.for_you_feeds_location_fallback)
    }
  }

  // Rmn_agent_connection
  object Rmn_agent_connection : Adapter<GetRmnFeedQuery.Rmn_agent_connection> {
    /**
     * All three names are required by the constructor call in fromJson, so a connection object
     * lacking any of them cannot be read.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "status",
        "rmn_for_you_feed"
    )

    /**
     * id, status and the feed list are collected into nullable locals and checked with !!
     * afterwards. status is decoded by the RmnConnectionStatus enum adapter without nullable(), so
     * a JSON null there is not accepted as a missing status the way nullable enum fields elsewhere
     * in this file are.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Rmn_agent_connection {
      var id: String? = null
      var status: RmnConnectionStatus? = null
      var rmn_for_you_feed: List<GetRmnFeedQuery.Rmn_for_you_feed?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = RmnConnectionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The buffered obj(true) is needed because Rmn_for_you_feed.fromJson calls
          // reader.rewind() to read each item more than once; an unbuffered obj() would leave the
          // reader unable to go back. The shape is a non-null list of nullable items: [item, null]
          // gives two entries with the second one null, an empty array gives an empty list, and a
          // null or missing list fails at the !! below.
          2 -> rmn_for_you_feed =
              Rmn_for_you_feed.obj(true).nullable().list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetRmnFeedQuery.Rmn_agent_connection(
          id = id!!,
          status = status!!,
          rmn_for_you_feed = rmn_for_you_feed!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Rmn_agent_connection
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("status")
      RmnConnectionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("rmn_for_you_feed")
      // Uses exactly the same adapter chain as the read path, so written items keep the same list
      // shape, null entries and buffering flag as those that were read.
      Rmn_for_you_feed.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.rmn_for_you_feed)
    }
  }

  // Rmn_for_you_feed
  object Rmn_for_you_feed : Adapter<GetRmnFeedQuery.Rmn_for_you_feed> {
    /**
     * __typename is the only key read directly at this level; every other key of a feed item is
     * read by the fragment adapters after the reader has been rewound.
     */
    val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    /**
     * Reads one feed item in several passes over the same buffered object. The first pass scans
     * for __typename and passes over every other key; then, for each fragment whose type condition
     * matches, the reader is rewound and that fragment adapter reads its own keys from the start.
     * For a __typename of "RmnPickUp", only onRmnPickUp is filled and the other four stay null; a
     * type matched by none of the five conditions yields an item holding only __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Rmn_for_you_feed {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fragment selection depends entirely on __typename, so an item without it fails here with
      // an IllegalStateException carrying this message instead of silently producing an item with
      // every fragment null.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching fragment re-reads the same object, so the reader is rewound first
      var onRmnNextSteps: GetRmnFeedQuery.OnRmnNextSteps? = null
      // evaluate receives the operation variables and the adapter context; with the single type
      // name given to possibleTypes it holds when __typename equals "RmnNextSteps". The five
      // conditions are tested one after another rather than as an else-if chain, so every
      // condition that matches gets its own rewind and its own fragment value.
      if (possibleTypes("RmnNextSteps").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // Called directly rather than through obj(): after the rewind the reader is already inside
        // the item's object, and the fragment reads its keys from there until the object has no
        // more listed keys.
        onRmnNextSteps = OnRmnNextSteps.fromJson(reader, customScalarAdapters)
      }
      var onRmnAgentActivity: GetRmnFeedQuery.OnRmnAgentActivity? = null
      if (possibleTypes("RmnAgentActivity").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRmnAgentActivity = OnRmnAgentActivity.fromJson(reader, customScalarAdapters)
      }
      var onRmnPickUp: GetRmnFeedQuery.OnRmnPickUp? = null
      if (possibleTypes("RmnPickUp").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRmnPickUp = OnRmnPickUp.fromJson(reader, customScalarAdapters)
      }
      var onRmnListingUpdates: GetRmnFeedQuery.OnRmnListingUpdates? = null
      if (possibleTypes("RmnListingUpdates").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRmnListingUpdates = OnRmnListingUpdates.fromJson(reader, customScalarAdapters)
      }
      var onRmnLegacyFeedSection: GetRmnFeedQuery.OnRmnLegacyFeedSection? = null
      if (possibleTypes("RmnLegacyFeedSection").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRmnLegacyFeedSection = OnRmnLegacyFeedSection.fromJson(reader, customScalarAdapters)
      }
      // Each fragment field is null unless its type condition matched, so callers distinguish item
      // kinds by which fragment is non-null, with __typename set in every case.
      return GetRmnFeedQuery.Rmn_for_you_feed(
          __typename = __typename,
          onRmnNextSteps = onRmnNextSteps,
          onRmnAgentActivity = onRmnAgentActivity,
          onRmnPickUp = onRmnPickUp,
          onRmnListingUpdates = onRmnListingUpdates,
          onRmnLegacyFeedSection = onRmnLegacyFeedSection
      )
    }

    /**
     * Writes __typename and then lets each present fragment append its keys into the same JSON
     * object, flattening the fragments back into one item. Fragments that are null write nothing,
     * so their keys are left out instead of being written as JSON null, unlike ordinary nullable
     * fields in this file.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Rmn_for_you_feed
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onRmnNextSteps?.let {
        OnRmnNextSteps.toJson(writer, customScalarAdapters, it)
      }

      value.onRmnAgentActivity?.let {
        OnRmnAgentActivity.toJson(writer, customScalarAdapters, it)
      }

      value.onRmnPickUp?.let {
        OnRmnPickUp.toJson(writer, customScalarAdapters, it)
      }

      value.onRmnListingUpdates?.let {
        OnRmnListingUpdates.toJson(writer, customScalarAdapters, it)
      }

      value.onRmnLegacyFeedSection?.let {
        OnRmnLegacyFeedSection.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  // OnRmnNextSteps
  object OnRmnNextSteps : Adapter<GetRmnFeedQuery.OnRmnNextSteps> {
    /**
     * Keys such as id, title and subtitle also appear in the other fragments' lists; each fragment
     * matches them again in its own pass over the rewound object.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "title",
        "subtitle",
        "next_step_tile"
    )

    /**
     * Reads one next-steps item from the rewound object; keys that belong only to __typename or to
     * other fragments are absent from RESPONSE_NAMES, so selectName passes over them. id, title
     * and the tile list are required, while subtitle may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.OnRmnNextSteps {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var next_step_tile: List<GetRmnFeedQuery.Next_step_tile?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A non-null list of nullable tiles: every entry is opened by obj() unless it is JSON
          // null, in which case the entry stays null in the list.
          3 -> next_step_tile =
              Next_step_tile.obj().nullable().list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetRmnFeedQuery.OnRmnNextSteps(
          id = id!!,
          title = title!!,
          subtitle = subtitle,
          next_step_tile = next_step_tile!!
      )
    }

    /**
     * Writes only this fragment's four keys; the __typename of the enclosing item has already been
     * written by Rmn_for_you_feed.toJson into the same object before this runs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.OnRmnNextSteps
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("next_step_tile")
      Next_step_tile.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.next_step_tile)
    }
  }

  // Next_step_tile
  object Next_step_tile : Adapter<GetRmnFeedQuery.Next_step_tile> {
    /**
     * All five names are required, and the order here fixes both the when branches in fromJson and
     * the key order written by toJson.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "title",
        "blurb",
        "icon",
        "buttons"
    )

    /**
     * Every tile field is required: blurb and icon are read with the non-null StringAdapter like
     * id and title, and the !! checks after the loop reject a tile missing any of them. Individual
     * buttons may be null, but the buttons list itself may not.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Next_step_tile {
      var id: String? = null
      var title: String? = null
      var blurb: String? = null
      var icon: String? = null
      var buttons: List<GetRmnFeedQuery.Button?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> blurb = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same list shape as the tiles above: the list must be present, its entries may be null,
          // and each present entry is a Button object.
          4 -> buttons = Button.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Next_step_tile(
          id = id!!,
          title = title!!,
          blurb = blurb!!,
          icon = icon!!,
          buttons = buttons!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Next_step_tile
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("blurb")
      StringAdapter.toJson(writer, customScalarAdapters, value.blurb)

      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)

      writer.name("buttons")
      Button.obj().nullable().list().toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  // Button
  object Button : Adapter<GetRmnFeedQuery.Button> {
    /**
     * type is the only optional name in this list; the other three must appear for a Button to be
     * built.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "label",
        "value",
        "type"
    )

    /**
     * id, label and value are required strings; the action type goes through the RmnButtonAction
     * enum adapter wrapped in nullable(), so a null or missing type leaves type null while the
     * button is still built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Button {
      var id: String? = null
      var label: String? = null
      var value: String? = null
      var type: RmnButtonAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = RmnButtonAction_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Button(
          id = id!!,
          label = label!!,
          value = value!!,
          type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Button
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      // Here value names the Button parameter, so value.value is the button's own value field,
      // written under the key "value".
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("type")
      RmnButtonAction_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
    }
  }

  // OnRmnAgentActivity
  object OnRmnAgentActivity : Adapter<GetRmnFeedQuery.OnRmnAgentActivity> {
    /**
     * Shares id, title and subtitle with the other fragments; agent_activity is the only key
     * specific to this fragment.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "title",
        "subtitle",
        "agent_activity"
    )

    /**
     * agent_activity is a single required object rather than a list, so it is read with obj() and
     * no nullable(); the activity entries themselves sit one level down, inside Agent_activity.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.OnRmnAgentActivity {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var agent_activity: GetRmnFeedQuery.Agent_activity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> agent_activity =
              Agent_activity.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetRmnFeedQuery.OnRmnAgentActivity(
          id = id!!,
          title = title!!,
          subtitle = subtitle,
          agent_activity = agent_activity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.OnRmnAgentActivity
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("agent_activity")
      Agent_activity.obj().toJson(writer, customScalarAdapters, value.agent_activity)
    }
  }

  // Agent_activity
  object Agent_activity : Adapter<GetRmnFeedQuery.Agent_activity> {
    /**
     * One key only: this object exists solely to hold the activity list one level below the
     * fragment.
     */
    val RESPONSE_NAMES = listOf<String>(
        "rmn_agent_activities"
    )

    /**
     * The list is required and holds nullable entries; an empty array passes the !! check and
     * gives an empty list, while a missing or null list fails it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Agent_activity {
      var rmn_agent_activities: List<GetRmnFeedQuery.Rmn_agent_activity?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rmn_agent_activities =
              Rmn_agent_activity.obj().nullable().list().fromJson(reader,
                  customScalarAdapters)

          else -> break@loop
        }
      }
      return GetRmnFeedQuery.Agent_activity(
          rmn_agent_activities = rmn_agent_activities!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Agent_activity
    ) {
      writer.name("rmn_agent_activities")
      Rmn_agent_activity.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.rmn_agent_activities)
    }
  }

  // Rmn_agent_activity
  object Rmn_agent_activity : Adapter<GetRmnFeedQuery.Rmn_agent_activity> {
    /**
     * Only blurb and listings are required among these six names; the remaining four may be null
     * or absent.
     */
    val RESPONSE_NAMES = listOf<String>(
        "blurb",
        "timestamp",
        "type",
        "listings",
        "note",
        "collection_id"
    )

    /**
     * timestamp is read with NullableAnyAdapter, so it keeps whatever generic value that adapter
     * produces from the JSON (a string, number, boolean, map, list or null) instead of being
     * converted to Date like the DateTime fields elsewhere in this file; callers have to inspect
     * its runtime type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Rmn_agent_activity {
      var blurb: String? = null
      var timestamp: Any? = null
      var type: RmnAgentActivityTypes? = null
      var listings: List<GetRmnFeedQuery.Listing?>? = null
      var note: String? = null
      var collection_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> blurb = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> timestamp = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // The activity type is optional: nullable() lets a JSON null through as null before the
          // RmnAgentActivityTypes enum adapter is asked to decode anything.
          2 -> type = RmnAgentActivityTypes_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          // Required list of nullable Listing objects; an empty array gives an empty list and
          // passes the !! check below, so only a missing or null list fails.
          3 -> listings =
              Listing.obj().nullable().list().fromJson(reader, customScalarAdapters)
          4 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> collection_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Rmn_agent_activity(
          blurb = blurb!!,
          timestamp = timestamp,
          type = type,
          listings = listings!!,
          note = note,
          collection_id = collection_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Rmn_agent_activity
    ) {
      writer.name("blurb")
      StringAdapter.toJson(writer, customScalarAdapters, value.blurb)

      writer.name("timestamp")
      // The timestamp is written back through the same generic adapter, so its JSON shape follows
      // the runtime type held in the field.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.timestamp)

      writer.name("type")
      RmnAgentActivityTypes_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)

      writer.name("listings")
      Listing.obj().nullable().list().toJson(writer, customScalarAdapters, value.listings)

      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

      writer.name("collection_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collection_id)
    }
  }

  // Listing
  object Listing : Adapter<GetRmnFeedQuery.Listing> {
    /**
     * property_id is the only name, and it is required.
     */
    val RESPONSE_NAMES = listOf<String>(
        "property_id"
    )

    /**
     * A listing object without property_id, or with a JSON null there, fails at the !! after the
     * loop, and that failure ends the read of the whole response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Listing {
      var property_id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRmnFeedQuery.Listing(
          property_id = property_id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Listing
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    }
  }

  // OnRmnPickUp
  object OnRmnPickUp : Adapter<GetRmnFeedQuery.OnRmnPickUp> {
    /**
     * Three of these six names (saved_search_ids, collection_ids, recent_comments) are lists of
     * plain strings rather than lists of objects.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "title",
        "subtitle",
        "saved_search_ids",
        "collection_ids",
        "recent_comments"
    )

    /**
     * The three id lists use StringAdapter.list() with no nullable() at either level, so each list
     * must be present for the !! checks to pass and its entries are read with the non-null
     * StringAdapter; an empty array is accepted and gives an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.OnRmnPickUp {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var saved_search_ids: List<String>? = null
      var collection_ids: List<String>? = null
      var recent_comments: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> saved_search_ids =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> collection_ids = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> recent_comments = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.OnRmnPickUp(
          id = id!!,
          title = title!!,
          subtitle = subtitle,
          saved_search_ids = saved_search_ids!!,
          collection_ids = collection_ids!!,
          recent_comments = recent_comments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.OnRmnPickUp
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("saved_search_ids")
      // Written with the same StringAdapter.list() chain as the read, so entries are emitted as a
      // JSON array of strings in list order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.saved_search_ids)

      writer.name("collection_ids")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.collection_ids)

      writer.name("recent_comments")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.recent_comments)
    }
  }

  // OnRmnListingUpdates
  object OnRmnListingUpdates : Adapter<GetRmnFeedQuery.OnRmnListingUpdates> {
    /**
     * alerts is the only name specific to this fragment; the other three repeat the keys shared by
     * every fragment.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "title",
        "subtitle",
        "alerts"
    )

    /**
     * id, title and the alerts list are required, subtitle is optional; each alert entry may be
     * null, but the list itself must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.OnRmnListingUpdates {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var alerts: List<GetRmnFeedQuery.Alert?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> alerts = Alert.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.OnRmnListingUpdates(
          id = id!!,
          title = title!!,
          subtitle = subtitle,
          alerts = alerts!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.OnRmnListingUpdates
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("alerts")
      Alert.obj().nullable().list().toJson(writer, customScalarAdapters, value.alerts)
    }
  }

  // Alert
  object Alert : Adapter<GetRmnFeedQuery.Alert> {
    /**
     * Ten names map to branches 0 to 9 in fromJson; id, property_id, listing_id and status are the
     * required ones.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "property_id",
        "listing_id",
        "created_date",
        "status",
        "match_condition",
        "type",
        "home",
        "price_change",
        "source_id"
    )

    /**
     * Four fields are required: id, property_id, listing_id and status; the rest, including the
     * nested home and the price change, may be null or absent. status is read by the
     * AlertPropertyStatus enum adapter without nullable(), unlike match_condition and type, which
     * matches its !! check when the Alert is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Alert {
      var id: String? = null
      var property_id: String? = null
      var listing_id: String? = null
      var created_date: Date? = null
      var status: AlertPropertyStatus? = null
      var match_condition: AlertMatch? = null
      var type: AlertType? = null
      var home: GetRmnFeedQuery.Home? = null
      var price_change: Double? = null
      var source_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> listing_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // created_date is a DateTime custom scalar: the Date adapter is looked up from
          // customScalarAdapters by DateTime.type on each read, so the conversion between the JSON
          // value and Date is defined by whatever adapter is registered for that type, not in this
          // file; nullable() lets a JSON null through without calling it.
          3 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)

          4 -> status = AlertPropertyStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> match_condition =
              AlertMatch_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          6 -> type = AlertType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // home is an optional nested object; when it is present, Home requires only its
          // property_id.
          7 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> price_change = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> source_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Alert(
          id = id!!,
          property_id = property_id!!,
          listing_id = listing_id!!,
          created_date = created_date,
          status = status!!,
          match_condition = match_condition,
          type = type,
          home = home,
          price_change = price_change,
          source_id = source_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Alert
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

      writer.name("listing_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.listing_id)

      writer.name("created_date")
      // Writing uses the same adapter looked up for DateTime.type, so a Date read through it is
      // written back in that adapter's format, and null is written as JSON null by the nullable()
      // wrapper.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.created_date)

      writer.name("status")
      AlertPropertyStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("match_condition")
      AlertMatch_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.match_condition)

      writer.name("type")
      AlertType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)

      writer.name("price_change")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_change)

      writer.name("source_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source_id)
    }
  }

  // OnRmnLegacyFeedSection
  object OnRmnLegacyFeedSection : Adapter<GetRmnFeedQuery.OnRmnLegacyFeedSection> {
    /**
     * legacy_section_name is the only key specific to this fragment and, unlike the shared id and
     * title, it is optional.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "title",
        "subtitle",
        "legacy_section_name"
    )

    /**
     * id and title are required; subtitle and legacy_section_name may be null or absent, the
     * latter decoded by the RmnLegacyFeedSectionName enum adapter only when a non-null value
     * arrives.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.OnRmnLegacyFeedSection {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var legacy_section_name: RmnLegacyFeedSectionName? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> legacy_section_name =
              RmnLegacyFeedSectionName_ResponseAdapter.nullable().fromJson(reader,
                  customScalarAdapters)

          else -> break
        }
      }
      return GetRmnFeedQuery.OnRmnLegacyFeedSection(
          id = id!!,
          title = title!!,
          subtitle = subtitle,
          legacy_section_name = legacy_section_name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.OnRmnLegacyFeedSection
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("legacy_section_name")
      RmnLegacyFeedSectionName_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.legacy_section_name)
    }
  }

  // For_you_feeds_location_fallback
  object For_you_feeds_location_fallback : Adapter<GetRmnFeedQuery.For_you_feeds_location_fallback> {
    /**
     * Three optional sections, each mapped to its own nested adapter.
     */
    val RESPONSE_NAMES = listOf<String>(
        "market_trends",
        "neighborhoods",
        "news_articles"
    )

    /**
     * Every part of the fallback is optional: each section is a nullable object, so an empty JSON
     * object yields a fallback with all three sections null rather than a failure.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.For_you_feeds_location_fallback {
      var market_trends: GetRmnFeedQuery.Market_trends? = null
      var neighborhoods: GetRmnFeedQuery.Neighborhoods? = null
      var news_articles: GetRmnFeedQuery.News_articles? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> market_trends =
              Market_trends.obj().nullable().fromJson(reader, customScalarAdapters)

          1 -> neighborhoods =
              Neighborhoods.obj().nullable().fromJson(reader, customScalarAdapters)

          2 -> news_articles =
              News_articles.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetRmnFeedQuery.For_you_feeds_location_fallback(
          market_trends = market_trends,
          neighborhoods = neighborhoods,
          news_articles = news_articles
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.For_you_feeds_location_fallback
    ) {
      writer.name("market_trends")
      Market_trends.obj().nullable().toJson(writer, customScalarAdapters,
          value.market_trends)

      writer.name("neighborhoods")
      Neighborhoods.obj().nullable().toJson(writer, customScalarAdapters,
          value.neighborhoods)

      writer.name("news_articles")
      News_articles.obj().nullable().toJson(writer, customScalarAdapters,
          value.news_articles)
    }
  }

  // Market_trends
  object Market_trends : Adapter<GetRmnFeedQuery.Market_trends> {
    /**
     * Every name here is optional, so a Market_trends object is built whatever subset of these
     * keys is present.
     */
    val RESPONSE_NAMES = listOf<String>(
        "home_median_listing_price",
        "snippet",
        "historical_trends"
    )

    /**
     * The median price is read as a Double and the snippet as a string, both nullable; only
     * historical_trends has a nested object adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Market_trends {
      var home_median_listing_price: Double? = null
      var snippet: String? = null
      var historical_trends: List<GetRmnFeedQuery.Historical_trend?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home_median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> snippet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() makes the list itself optional, unlike the feed lists above: a
          // missing or null historical_trends stays null, and [null, {...}] gives a two-entry list
          // whose first entry is null.
          2 -> historical_trends =
              Historical_trend.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetRmnFeedQuery.Market_trends(
          home_median_listing_price = home_median_listing_price,
          snippet = snippet,
          historical_trends = historical_trends
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Market_trends
    ) {
      writer.name("home_median_listing_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home_median_listing_price)

      writer.name("snippet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.snippet)

      writer.name("historical_trends")
      Historical_trend.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.historical_trends)
    }
  }

  // Historical_trend
  object Historical_trend : Adapter<GetRmnFeedQuery.Historical_trend> {
    /**
     * All three names are optional numbers; month and year are kept as separate Ints rather than
     * combined into a date.
     */
    val RESPONSE_NAMES = listOf<String>(
        "home_median_listing_price",
        "month",
        "year"
    )

    /**
     * month and year are plain nullable Ints with no range check here, so whatever integers arrive
     * are kept exactly as sent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Historical_trend {
      var home_median_listing_price: Double? = null
      var month: Int? = null
      var year: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home_median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Historical_trend(
          home_median_listing_price = home_median_listing_price,
          month = month,
          year = year
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Historical_trend
    ) {
      writer.name("home_median_listing_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home_median_listing_price)

      writer.name("month")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)

      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  // Neighborhoods
  object Neighborhoods : Adapter<GetRmnFeedQuery.Neighborhoods> {
    val RESPONSE_NAMES = listOf<String>(
        "results"
    )

    /**
     * The result list is optional at both levels: the list may be null or absent, and any entry in
     * it may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Neighborhoods {
      var results: List<GetRmnFeedQuery.Result?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> results =
              Result.obj().nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)

          else -> break@loop
        }
      }
      return GetRmnFeedQuery.Neighborhoods(
          results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Neighborhoods
    ) {
      writer.name("results")
      Result.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  // Result
  object Result : Adapter<GetRmnFeedQuery.Result> {
    /**
     * Eight optional names; boundary is the only one read through the generic any-value adapter.
     */
    val RESPONSE_NAMES = listOf<String>(
        "boundary",
        "city",
        "for_sale_count",
        "home_median_days_on_market",
        "home_median_listing_price",
        "neighborhood",
        "schools",
        "state_code"
    )

    /**
     * Every field of a neighborhood result is nullable. boundary is read with NullableAnyAdapter
     * and keeps its generic JSON structure, for example a map of lists, without interpretation
     * here; schools is a nested optional object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Result {
      var boundary: Any? = null
      var city: String? = null
      var for_sale_count: Int? = null
      var home_median_days_on_market: Int? = null
      var home_median_listing_price: Double? = null
      var neighborhood: String? = null
      var schools: GetRmnFeedQuery.Schools? = null
      var state_code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> for_sale_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> home_median_days_on_market = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> home_median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> neighborhood = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> schools =
              Schools.obj().nullable().fromJson(reader, customScalarAdapters)

          7 -> state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Result(
          boundary = boundary,
          city = city,
          for_sale_count = for_sale_count,
          home_median_days_on_market = home_median_days_on_market,
          home_median_listing_price = home_median_listing_price,
          neighborhood = neighborhood,
          schools = schools,
          state_code = state_code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Result
    ) {
      writer.name("boundary")
      // boundary is written back through the same generic adapter, so the structure that was read
      // is written as it is held in the field.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary)

      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("for_sale_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.for_sale_count)

      writer.name("home_median_days_on_market")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home_median_days_on_market)

      writer.name("home_median_listing_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home_median_listing_price)

      writer.name("neighborhood")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.neighborhood)

      writer.name("schools")
      Schools.obj().nullable().toJson(writer, customScalarAdapters, value.schools)

      writer.name("state_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
    }
  }

  // Schools
  object Schools : Adapter<GetRmnFeedQuery.Schools> {
    val RESPONSE_NAMES = listOf<String>(
        "count",
        "rating_max",
        "rating_min"
    )

    /**
     * count, rating_max and rating_min are read independently as nullable Ints; nothing here
     * checks that rating_min does not exceed rating_max.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Schools {
      var count: Int? = null
      var rating_max: Int? = null
      var rating_min: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rating_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> rating_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Schools(
          count = count,
          rating_max = rating_max,
          rating_min = rating_min
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Schools
    ) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)

      writer.name("rating_max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating_max)

      writer.name("rating_min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating_min)
    }
  }

  // News_articles
  object News_articles : Adapter<GetRmnFeedQuery.News_articles> {
    val RESPONSE_NAMES = listOf<String>(
        "articles"
    )

    /**
     * articles follows the same optional list shape as the neighborhood results: the list may be
     * null, and so may each entry.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.News_articles {
      var articles: List<GetRmnFeedQuery.Article?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> articles =
              Article.obj().nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)

          else -> break@loop
        }
      }
      return GetRmnFeedQuery.News_articles(
          articles = articles
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.News_articles
    ) {
      writer.name("articles")
      Article.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.articles)
    }
  }

  // Article
  object Article : Adapter<GetRmnFeedQuery.Article> {
    /**
     * All five names are optional; id is nullable here, unlike the ids of the feed fragments.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "image",
        "ios_link",
        "pub_date",
        "title"
    )

    /**
     * Every article field is optional, including id, so an article object with none of these keys
     * still produces an Article with all five fields null. pub_date is kept as a plain string,
     * unlike the DateTime fields elsewhere in this file.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Article {
      var id: String? = null
      var image: String? = null
      var ios_link: String? = null
      var pub_date: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> ios_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> pub_date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Article(
          id = id,
          image = image,
          ios_link = ios_link,
          pub_date = pub_date,
          title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Article
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("ios_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ios_link)

      writer.name("pub_date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pub_date)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  // Home
  object Home : Adapter<GetRmnFeedQuery.Home> {
    /**
     * Thirteen names map to branches 0 to 12 in fromJson; property_id is the only required one.
     */
    val RESPONSE_NAMES = listOf<String>(
        "property_id",
        "listing_id",
        "status",
        "href",
        "list_price",
        "list_date",
        "last_update_date",
        "price_reduced_amount",
        "price_reduced_date",
        "primary_photo",
        "open_houses",
        "description",
        "location"
    )

    /**
     * Only property_id is required. list_date, last_update_date and price_reduced_date go through
     * the Date adapter registered for DateTime.type, while status is kept as a plain string here
     * rather than the AlertPropertyStatus enum used on Alert. Nested photo, open houses,
     * description and location are each optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Home {
      var property_id: String? = null
      var listing_id: String? = null
      var status: String? = null
      var href: String? = null
      var list_price: Double? = null
      var list_date: Date? = null
      var last_update_date: Date? = null
      var price_reduced_amount: Double? = null
      var price_reduced_date: Date? = null
      var primary_photo: GetRmnFeedQuery.Primary_photo? = null
      var open_houses: List<GetRmnFeedQuery.Open_house?>? = null
      var description: GetRmnFeedQuery.Description? = null
      var location: GetRmnFeedQuery.Location? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> list_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)

          6 -> last_update_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)

          7 -> price_reduced_amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> price_reduced_date =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                  customScalarAdapters)

          9 -> primary_photo =
              Primary_photo.obj().nullable().fromJson(reader, customScalarAdapters)

          // Optional list of optional open houses: a missing list stays null, and an entry of null
          // stays null inside the list.
          10 -> open_houses =
              Open_house.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          // description and location are single optional objects with no required fields of their
          // own.
          11 -> description =
              Description.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> location =
              Location.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetRmnFeedQuery.Home(
          property_id = property_id!!,
          listing_id = listing_id,
          status = status,
          href = href,
          list_price = list_price,
          list_date = list_date,
          last_update_date = last_update_date,
          price_reduced_amount = price_reduced_amount,
          price_reduced_date = price_reduced_date,
          primary_photo = primary_photo,
          open_houses = open_houses,
          description = description,
          location = location
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Home
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)

      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)

      writer.name("list_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)

      writer.name("list_date")
      // All three Home dates are written through the same registered DateTime adapter used when
      // reading them.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.list_date)

      writer.name("last_update_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.last_update_date)

      writer.name("price_reduced_amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_reduced_amount)

      writer.name("price_reduced_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.price_reduced_date)

      writer.name("primary_photo")
      Primary_photo.obj().nullable().toJson(writer, customScalarAdapters,
          value.primary_photo)

      writer.name("open_houses")
      Open_house.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.open_houses)

      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters,
          value.description)

      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  // Location
  object Location : Adapter<GetRmnFeedQuery.Location> {
    val RESPONSE_NAMES = listOf<String>(
        "address"
    )

    /**
     * A wrapper for the address object only; both the wrapper and the address may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Location {
      var address: GetRmnFeedQuery.Address? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRmnFeedQuery.Location(
          address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Location
    ) {
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  // Address
  object Address : Adapter<GetRmnFeedQuery.Address> {
    /**
     * Twelve optional names; the order here fixes both the when branches in fromJson and the key
     * order written by toJson.
     */
    val RESPONSE_NAMES = listOf<String>(
        "city",
        "country",
        "line",
        "postal_code",
        "state_code",
        "state",
        "street_direction",
        "street_name",
        "street_number",
        "street_post_direction",
        "street_suffix",
        "unit"
    )

    /**
     * All twelve address parts are optional strings, read in any key order and written back in
     * list order; street_number is kept as text, not parsed as a number.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Address {
      var city: String? = null
      var country: String? = null
      var line: String? = null
      var postal_code: String? = null
      var state_code: String? = null
      var state: String? = null
      var street_direction: String? = null
      var street_name: String? = null
      var street_number: String? = null
      var street_post_direction: String? = null
      var street_suffix: String? = null
      var unit: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> street_direction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> street_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> street_number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> street_post_direction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> street_suffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Address(
          city = city,
          country = country,
          line = line,
          postal_code = postal_code,
          state_code = state_code,
          state = state,
          street_direction = street_direction,
          street_name = street_name,
          street_number = street_number,
          street_post_direction = street_post_direction,
          street_suffix = street_suffix,
          unit = unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Address
    ) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("line")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)

      writer.name("postal_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)

      writer.name("state_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)

      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("street_direction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_direction)

      writer.name("street_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_name)

      writer.name("street_number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_number)

      writer.name("street_post_direction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_post_direction)

      writer.name("street_suffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_suffix)

      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  // Open_house
  object Open_house : Adapter<GetRmnFeedQuery.Open_house> {
    /**
     * Five optional names: two dates, two strings and one boolean.
     */
    val RESPONSE_NAMES = listOf<String>(
        "start_date",
        "end_date",
        "description",
        "time_zone",
        "dst"
    )

    /**
     * start_date and end_date go through the Date adapter registered for DateTime.type, while
     * time_zone and dst are kept as separate raw values; nothing here combines them with the dates
     * or adjusts the dates for them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Open_house {
      var start_date: Date? = null
      var end_date: Date? = null
      var description: String? = null
      var time_zone: String? = null
      var dst: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> start_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)

          1 -> end_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)

          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> time_zone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> dst = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Open_house(
          start_date = start_date,
          end_date = end_date,
          description = description,
          time_zone = time_zone,
          dst = dst
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Open_house
    ) {
      writer.name("start_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.start_date)

      writer.name("end_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.end_date)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("time_zone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.time_zone)

      writer.name("dst")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dst)
    }
  }

  // Description
  object Description : Adapter<GetRmnFeedQuery.Description> {
    val RESPONSE_NAMES = listOf<String>(
        "sqft",
        "beds",
        "baths"
    )

    /**
     * sqft and baths are read as Doubles, so a value such as 2.5 baths is kept, whereas beds is
     * read as an Int; all three may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Description {
      var sqft: Double? = null
      var beds: Int? = null
      var baths: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRmnFeedQuery.Description(
          sqft = sqft,
          beds = beds,
          baths = baths
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Description
    ) {
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)

      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)

      writer.name("baths")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
    }
  }

  // Primary_photo
  object Primary_photo : Adapter<GetRmnFeedQuery.Primary_photo> {
    val RESPONSE_NAMES = listOf<String>(
        "href"
    )

    /**
     * href is the only key and it is optional, so a photo object without it still yields a
     * Primary_photo whose href is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRmnFeedQuery.Primary_photo {
      var href: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRmnFeedQuery.Primary_photo(
          href = href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRmnFeedQuery.Primary_photo
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }
}
