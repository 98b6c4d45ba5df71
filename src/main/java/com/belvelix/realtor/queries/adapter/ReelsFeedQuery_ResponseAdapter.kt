/*
 * Converts the reels feed response between JSON and the ReelsFeedQuery model classes in both
 * directions, with one adapter object per model type. Reading starts at Data, which passes the
 * reels_feed object to Reels_feed. Reels_feed reads a cursor and a list of items through Item.
 * Item reads __typename, then rewinds and rereads the same object with each fragment adapter whose
 * type matches. The fragment adapters read their nested objects through Category, Category1 and
 * Photo. In every adapter, the positions in RESPONSE_NAMES must match the indices in the when
 * branches, and toJson writes fields in that same order.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
import com.belvelix.realtor.queries.ReelsFeedQuery
import com.belvelix.realtor.type.CtaKind
import com.belvelix.realtor.type.ReelsContentScope
import com.belvelix.realtor.type.ReelsContentSource
import com.belvelix.realtor.type.ReelsContentStatus
import com.belvelix.realtor.type.ReelsFeedItemKind
import com.belvelix.realtor.type.adapter.CtaKind_ResponseAdapter
import com.belvelix.realtor.type.adapter.ReelsContentScope_ResponseAdapter
import com.belvelix.realtor.type.adapter.ReelsContentSource_ResponseAdapter
import com.belvelix.realtor.type.adapter.ReelsContentStatus_ResponseAdapter
import com.belvelix.realtor.type.adapter.ReelsFeedItemKind_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantNullableReturnType",
)
/**
 * Holds only adapter objects whose sole properties are fixed name lists, so one instance serves
 * any number of reads and writes.
 */
public object ReelsFeedQuery_ResponseAdapter {
  public object Data : Adapter<ReelsFeedQuery.Data> {
    /**
     * Position 0 here is what selectName returns for "reels_feed" and what branch 0 in fromJson
     * handles; reordering this list or adding a name without a branch would send values to the
     * wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reels_feed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.Data {
      var _reels_feed: ReelsFeedQuery.Reels_feed? = null

      // Reads names until selectName gives an index with no branch, which ends the loop; a missing
      // reels_feed key leaves the value null, which the model accepts since there is no !! here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream without buffering, since
          // Reels_feed never rewinds; nullable() lets a JSON null pass through as null instead of
          // failing.
          0 -> _reels_feed = Reels_feed.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReelsFeedQuery.Data(
          reels_feed = _reels_feed
      )
    }

    /**
     * Writes only a name and a value; the caller must already have opened the enclosing JSON
     * object and must close it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.Data,
    ) {
      writer.name("reels_feed")
      Reels_feed.obj(false).nullable().toJson(writer, customScalarAdapters, value.reels_feed)
    }
  }

  /**
   * Reads one page of the feed: an optional cursor and a required list of items.
   */
  public object Reels_feed : Adapter<ReelsFeedQuery.Reels_feed> {
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.Reels_feed {
      var _cursor: String? = null
      var _items: List<ReelsFeedQuery.Item>? = null

      // If the same key appears twice, the later value wins, because each branch simply reassigns
      // its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each item in full so that the rewind calls in Item.fromJson can
          // reread it once per fragment; Item depends on this buffering. list() expects a JSON
          // array, and each element must be a non-null object.
          1 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items uses !!, so a response without an items key fails here with a NullPointerException,
      // while a missing cursor just stays null.
      return ReelsFeedQuery.Reels_feed(
          cursor = _cursor,
          items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.Reels_feed,
    ) {
      writer.name("cursor")
      // A null cursor is written as an explicit JSON null, so the key is always present in the
      // output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads a polymorphic feed entry, where __typename decides which of the three fragment models
   * gets filled.
   */
  public object Item : Adapter<ReelsFeedQuery.Item> {
    /**
     * Only __typename is listed, so the first pass picks out just that field; the fragment
     * adapters read the other fields after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.Item {
      var _typename: String? = null
      // The three fragment slots start null, and only a matching type check below sets any of
      // them.
      var onReelsVideoItem: ReelsFeedQuery.OnReelsVideoItem? = null
      var onReelsCarouselItem: ReelsFeedQuery.OnReelsCarouselItem? = null
      var onReelsAdSlot: ReelsFeedQuery.OnReelsAdSlot? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A feed entry without __typename fails here with an IllegalStateException carrying this
      // message, before any fragment is tried.
      checkNotNull(_typename) {
        "__typename was not found"
      }
      // Each matching inline fragment rereads the object from the start
      if (possibleTypes("ReelsVideoItem").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        // possibleTypes compares the typename read above with the named type. With __typename
        // "ReelsCarouselItem", this test fails, the next one passes, and only onReelsCarouselItem
        // is set. The rewind is needed because the first pass has already moved past the object's
        // fields.
        reader.rewind()
        onReelsVideoItem = OnReelsVideoItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ReelsCarouselItem").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onReelsCarouselItem = OnReelsCarouselItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ReelsAdSlot").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // An unknown typename matches none of the three tests, so the item is still returned with
        // its typename and all three fragment fields null.
        onReelsAdSlot = OnReelsAdSlot.fromJson(reader, customScalarAdapters)
      }
      return ReelsFeedQuery.Item(
          __typename = _typename,
          onReelsVideoItem = onReelsVideoItem,
          onReelsCarouselItem = onReelsCarouselItem,
          onReelsAdSlot = onReelsAdSlot
      )
    }

    /**
     * Writes __typename, then the fields of each non-null fragment, into the same JSON object, so
     * a video item comes out as one flat object and not nested under a fragment key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment toJson methods emit only name/value pairs, which is why they can be called
      // here without opening a new object.
      if (value.onReelsVideoItem != null) {
        OnReelsVideoItem.toJson(writer, customScalarAdapters, value.onReelsVideoItem)
      }
      if (value.onReelsCarouselItem != null) {
        OnReelsCarouselItem.toJson(writer, customScalarAdapters, value.onReelsCarouselItem)
      }
      if (value.onReelsAdSlot != null) {
        OnReelsAdSlot.toJson(writer, customScalarAdapters, value.onReelsAdSlot)
      }
    }
  }

  /**
   * Ad slot fragment: id and kind are required, while the config id, unit id and slot index may be
   * null.
   */
  public object OnReelsAdSlot : Adapter<ReelsFeedQuery.OnReelsAdSlot> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "kind", "ad_config_id", "ad_unit_id",
        "slot_index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.OnReelsAdSlot {
      var _id: String? = null
      var _kind: ReelsFeedItemKind? = null
      var _ad_config_id: String? = null
      var _ad_unit_id: String? = null
      var _slot_index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The position in RESPONSE_NAMES picks the branch; for example, the key "slot_index" is
          // at index 4 and lands in _slot_index.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _kind = ReelsFeedItemKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _ad_config_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _ad_unit_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slot_index = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or kind throws a NullPointerException from !!; the three optional fields stay
      // null when absent.
      return ReelsFeedQuery.OnReelsAdSlot(
          id = _id!!,
          kind = _kind!!,
          ad_config_id = _ad_config_id,
          ad_unit_id = _ad_unit_id,
          slot_index = _slot_index
      )
    }

    /**
     * Writes all five fields in list order, nulls included, since the nullable adapters write a
     * JSON null instead of leaving the key out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.OnReelsAdSlot,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("kind")
      ReelsFeedItemKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("ad_config_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ad_config_id)

      writer.name("ad_unit_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ad_unit_id)

      writer.name("slot_index")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.slot_index)
    }
  }

  /**
   * Video fragment with seventeen fields; id, kind, like_count, source, scope, status and tags are
   * required, and the rest may be null.
   */
  public object OnReelsVideoItem : Adapter<ReelsFeedQuery.OnReelsVideoItem> {
    /**
     * These seventeen names line up one to one with branches 0 to 16 below. Adding a field needs a
     * name, a variable, a branch, a constructor argument and a write, all in matching positions.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "kind", "is_liked", "like_count", "title",
        "hls_url", "thumbnail_url", "creator_display_name", "source", "scope", "status", "tags",
        "target_zip_code", "cta_kind", "cta_payload", "agent_party_id", "category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.OnReelsVideoItem {
      var _id: String? = null
      var _kind: ReelsFeedItemKind? = null
      var _is_liked: Boolean? = null
      var _like_count: Int? = null
      var _title: String? = null
      var _hls_url: String? = null
      var _thumbnail_url: String? = null
      var _creator_display_name: String? = null
      var _source: ReelsContentSource? = null
      var _scope: ReelsContentScope? = null
      var _status: ReelsContentStatus? = null
      var _tags: List<String>? = null
      var _target_zip_code: String? = null
      var _cta_kind: CtaKind? = null
      var _cta_payload: String? = null
      var _agent_party_id: String? = null
      var _category: ReelsFeedQuery.Category? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _kind = ReelsFeedItemKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _is_liked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // is_liked goes through the nullable adapter, but like_count uses IntAdapter, so a JSON
          // null for like_count fails while a null is_liked is kept.
          3 -> _like_count = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _hls_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _thumbnail_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _creator_display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The source, scope and status enums go through their own response adapters without
          // nullable(), so each must be present and non-null.
          8 -> _source = ReelsContentSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _scope = ReelsContentScope_ResponseAdapter.fromJson(reader, customScalarAdapters)
          10 -> _status = ReelsContentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.list() expects an array of non-null strings; an empty array gives an
          // empty list, while a missing key leaves _tags null and fails at the constructor.
          11 -> _tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          12 -> _target_zip_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // cta_kind is the only enum wrapped in nullable(), so a JSON null here becomes a null
          // CtaKind instead of reaching the enum adapter.
          13 -> _cta_kind = CtaKind_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          14 -> _cta_payload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _agent_party_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The category object is read unbuffered and may be null; Category1 plays the same part
          // for carousel items.
          16 -> _category = Category.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! marks a required field; arguments are evaluated left to right, so the first
      // missing one in this order throws a NullPointerException and no partial item is returned.
      return ReelsFeedQuery.OnReelsVideoItem(
          id = _id!!,
          kind = _kind!!,
          is_liked = _is_liked,
          like_count = _like_count!!,
          title = _title,
          hls_url = _hls_url,
          thumbnail_url = _thumbnail_url,
          creator_display_name = _creator_display_name,
          source = _source!!,
          scope = _scope!!,
          status = _status!!,
          tags = _tags!!,
          target_zip_code = _target_zip_code,
          cta_kind = _cta_kind,
          cta_payload = _cta_payload,
          agent_party_id = _agent_party_id,
          category = _category
      )
    }

    /**
     * A value that is read and then written back keeps every key, and optional fields that were
     * absent in the input now appear as explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.OnReelsVideoItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("kind")
      ReelsFeedItemKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("is_liked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_liked)

      writer.name("like_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.like_count)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("hls_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hls_url)

      writer.name("thumbnail_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail_url)

      writer.name("creator_display_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.creator_display_name)

      writer.name("source")
      ReelsContentSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)

      writer.name("scope")
      ReelsContentScope_ResponseAdapter.toJson(writer, customScalarAdapters, value.scope)

      writer.name("status")
      ReelsContentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

      writer.name("target_zip_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target_zip_code)

      writer.name("cta_kind")
      CtaKind_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.cta_kind)

      writer.name("cta_payload")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta_payload)

      writer.name("agent_party_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent_party_id)

      writer.name("category")
      // A null category is written as null; otherwise Category writes id, display_name and slug
      // inside the object that obj() opens.
      Category.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Carousel fragment: like the video fragment but without hls_url and thumbnail_url, adding
   * music_track_url and a required photos list, and reading its category into Category1.
   */
  public object OnReelsCarouselItem : Adapter<ReelsFeedQuery.OnReelsCarouselItem> {
    /**
     * This list also has seventeen names, but the indices differ from the video list: "tags" is 9
     * here and 11 there, so branches cannot be copied between the two adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "kind", "is_liked", "like_count", "title",
        "creator_display_name", "source", "scope", "status", "tags", "target_zip_code",
        "music_track_url", "cta_kind", "cta_payload", "agent_party_id", "photos", "category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.OnReelsCarouselItem {
      var _id: String? = null
      var _kind: ReelsFeedItemKind? = null
      var _is_liked: Boolean? = null
      var _like_count: Int? = null
      var _title: String? = null
      var _creator_display_name: String? = null
      var _source: ReelsContentSource? = null
      var _scope: ReelsContentScope? = null
      var _status: ReelsContentStatus? = null
      var _tags: List<String>? = null
      var _target_zip_code: String? = null
      var _music_track_url: String? = null
      var _cta_kind: CtaKind? = null
      var _cta_payload: String? = null
      var _agent_party_id: String? = null
      var _photos: List<ReelsFeedQuery.Photo>? = null
      var _category: ReelsFeedQuery.Category1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _kind = ReelsFeedItemKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _is_liked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _like_count = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _creator_display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _source = ReelsContentSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> _scope = ReelsContentScope_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> _status = ReelsContentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          10 -> _target_zip_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _music_track_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _cta_kind = CtaKind_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          13 -> _cta_payload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _agent_party_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // photos is a required array of non-null Photo objects, each read unbuffered; an empty
          // array is accepted as an empty list.
          15 -> _photos = Photo.obj(false).list().fromJson(reader, customScalarAdapters)
          16 -> _category = Category1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing photos key fails at its !! just like tags, so a carousel with no photo array is
      // rejected.
      return ReelsFeedQuery.OnReelsCarouselItem(
          id = _id!!,
          kind = _kind!!,
          is_liked = _is_liked,
          like_count = _like_count!!,
          title = _title,
          creator_display_name = _creator_display_name,
          source = _source!!,
          scope = _scope!!,
          status = _status!!,
          tags = _tags!!,
          target_zip_code = _target_zip_code,
          music_track_url = _music_track_url,
          cta_kind = _cta_kind,
          cta_payload = _cta_payload,
          agent_party_id = _agent_party_id,
          photos = _photos!!,
          category = _category
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order, so photos comes after agent_party_id and before
     * category.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.OnReelsCarouselItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("kind")
      ReelsFeedItemKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("is_liked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_liked)

      writer.name("like_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.like_count)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("creator_display_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.creator_display_name)

      writer.name("source")
      ReelsContentSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)

      writer.name("scope")
      ReelsContentScope_ResponseAdapter.toJson(writer, customScalarAdapters, value.scope)

      writer.name("status")
      ReelsContentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

      writer.name("target_zip_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target_zip_code)

      writer.name("music_track_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.music_track_url)

      writer.name("cta_kind")
      CtaKind_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.cta_kind)

      writer.name("cta_payload")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta_payload)

      writer.name("agent_party_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent_party_id)

      writer.name("photos")
      Photo.obj(false).list().toJson(writer, customScalarAdapters, value.photos)

      writer.name("category")
      Category1.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Category for video items: all three fields are required strings, so a missing key fails at !!
   * and a JSON null fails in StringAdapter.
   */
  public object Category : Adapter<ReelsFeedQuery.Category> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "display_name", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.Category {
      var _id: String? = null
      var _display_name: String? = null
      var _slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _display_name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReelsFeedQuery.Category(
          id = _id!!,
          display_name = _display_name!!,
          slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.Category,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("display_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.display_name)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Same three fields and checks as Category, but builds ReelsFeedQuery.Category1, the type
   * carousel items use; the two adapters cannot be swapped because their model types differ.
   */
  public object Category1 : Adapter<ReelsFeedQuery.Category1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "display_name", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.Category1 {
      var _id: String? = null
      var _display_name: String? = null
      var _slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _display_name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReelsFeedQuery.Category1(
          id = _id!!,
          display_name = _display_name!!,
          slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.Category1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("display_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.display_name)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Photo entry: url is required, while height and width are optional integers.
   */
  public object Photo : Adapter<ReelsFeedQuery.Photo> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "height", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReelsFeedQuery.Photo {
      var _url: String? = null
      var _height: Int? = null
      var _width: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent height stays null; no default such as zero is filled in.
          1 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only url uses !!, so a photo without url throws a NullPointerException, while missing
      // dimensions are accepted.
      return ReelsFeedQuery.Photo(
          url = _url!!,
          height = _height,
          width = _width
      )
    }

    /**
     * Writes url, height and width in that order, with null dimensions written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelsFeedQuery.Photo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)

      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }
}
