/*
 * Reads and writes the JSON of a reel-by-id query result as typed ReelByIdQuery objects. Data
 * hands its single reel field to Reel, which first scans the object for __typename, then rewinds
 * the buffered reader and re-reads the same object with the fragment adapter whose type name
 * matches, nesting Category, Photo and Category1 inside. Every fromJson keeps its fields in
 * nullable locals while selectName walks the keys in whatever order they arrive, then builds the
 * result, asserting required fields with !!. toJson runs the other way, writing fields in
 * RESPONSE_NAMES order, with the fragment fields landing in the same JSON object as __typename.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantCompanionReference",
  "PropertyName",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_VARIABLE",
  "RemoveExplicitTypeArguments",
)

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
import com.belvelix.realtor.queries.ReelByIdQuery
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

/**
 * Groups one adapter per selection set; within this object the nested adapters are reached only
 * through their parent, so Data is where a whole response enters.
 */
object ReelByIdQuery_ResponseAdapter {
  object Data : Adapter<ReelByIdQuery.Data> {
    /**
     * A name's position in this list is the number selectName returns for it, so the list and the
     * when branches below must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("reel")

    /**
     * If the "reel" key is absent, reel stays null and no error is raised; selectName skips keys
     * not in RESPONSE_NAMES and returns -1 at the end of the object, which ends the loop through
     * the else branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Data {
      var reel: ReelByIdQuery.Reel? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the reel object so that Reel.fromJson can rewind it, and nullable()
          // turns a JSON null into a null reel.
          0 -> reel = Reel.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ReelByIdQuery.Data(
        reel = reel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.Data,
    ) {
      // The reel key is always written, as null when value.reel is null, so the output has the
      // same shape whether or not a reel was found.
      writer.name("reel")
      Reel.obj(true).nullable().toJson(writer, customScalarAdapters, value.reel)
    }
  }

  /**
   * Dispatches on the concrete type of the reel; its fromJson relies on the buffered reader that
   * Data sets up, because rewind needs one.
   */
  object Reel : Adapter<ReelByIdQuery.Reel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * This first pass records only __typename and skips every other key, so the reader sits at the
     * end of the object before the fragment adapters read it again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Reel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A reel without __typename cannot be dispatched to a fragment, so it is rejected here
      // instead of being returned with both fragments null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // At most one of these ends up set, because both checks compare the same __typename against
      // different names; for an unmatched name such as ReelsImageItem both stay null and only
      // __typename is kept.
      var onReelsVideoItem: ReelByIdQuery.OnReelsVideoItem? = null
      var onReelsCarouselItem: ReelByIdQuery.OnReelsCarouselItem? = null
      // possibleTypes with a single name turns this into a type check that passes when __typename
      // is ReelsVideoItem.
      if (possibleTypes("ReelsVideoItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewind the buffered reader so the fragment adapter reads the object from its start
        reader.rewind()
        onReelsVideoItem = OnReelsVideoItem.fromJson(reader, customScalarAdapters)
      }
      // This check does not depend on the first one, and its rewind again restarts from the
      // beginning of the object rather than from where the video item parse stopped.
      if (possibleTypes("ReelsCarouselItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onReelsCarouselItem = OnReelsCarouselItem.fromJson(reader, customScalarAdapters)
      }
      return ReelByIdQuery.Reel(
        __typename = __typename,
        onReelsVideoItem = onReelsVideoItem,
        onReelsCarouselItem = onReelsCarouselItem
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment into one JSON object, which
     * the obj wrapper around this adapter opens and closes, so the output is flat like the server
     * response; a Reel with both fragments null writes only __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.Reel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onReelsVideoItem != null) {
        OnReelsVideoItem.toJson(writer, customScalarAdapters, value.onReelsVideoItem)
      }
      if (value.onReelsCarouselItem != null) {
        OnReelsCarouselItem.toJson(writer, customScalarAdapters, value.onReelsCarouselItem)
      }
    }
  }

  /**
   * Reads the fields selected on the video item type from the rewound object; __typename is
   * present there too, but it is not in RESPONSE_NAMES, so selectName skips it.
   */
  object OnReelsVideoItem : Adapter<ReelByIdQuery.OnReelsVideoItem> {
    /**
     * The order here fixes the branch numbers below, and inserting a name shifts every later
     * index; this list differs from the carousel one, so the same name has different indices in
     * the two adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "kind", "is_liked", "like_count", "title",
        "hls_url", "thumbnail_url", "creator_display_name", "source", "scope", "status", "tags",
        "target_zip_code", "cta_kind", "cta_payload", "agent_party_id", "category")

    /**
     * Keys may come in any order, and a repeated key keeps its last value; after the loop, the !!
     * asserts on the result throw a NullPointerException for any required field that never
     * appeared, while optional fields default to null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.OnReelsVideoItem {
      var id: String? = null
      var kind: ReelsFeedItemKind? = null
      var is_liked: Boolean? = null
      var like_count: Int? = null
      var title: String? = null
      var hls_url: String? = null
      var thumbnail_url: String? = null
      var creator_display_name: String? = null
      var source: ReelsContentSource? = null
      var scope: ReelsContentScope? = null
      var status: ReelsContentStatus? = null
      var tags: List<String>? = null
      var target_zip_code: String? = null
      var cta_kind: CtaKind? = null
      var cta_payload: String? = null
      var agent_party_id: String? = null
      var category: ReelByIdQuery.Category? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> kind = ReelsFeedItemKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_liked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> like_count = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> hls_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> creator_display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> source = ReelsContentSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> scope = ReelsContentScope_ResponseAdapter.fromJson(reader, customScalarAdapters)
          10 -> status = ReelsContentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its elements go through non-null adapters; an empty JSON array gives
          // an empty list.
          11 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          12 -> target_zip_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other enum fields, cta_kind is wrapped in nullable(), so a JSON null gives
          // null here.
          13 -> cta_kind = CtaKind_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          14 -> cta_payload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> agent_party_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested category is read without buffering, since its adapter never rewinds.
          16 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required here are id, kind, like_count, source, scope, status and tags; a payload that
      // lacks like_count, for example, fails at that !! even when every other key is present.
      return ReelByIdQuery.OnReelsVideoItem(
        id = id!!,
        kind = kind!!,
        is_liked = is_liked,
        like_count = like_count!!,
        title = title,
        hls_url = hls_url,
        thumbnail_url = thumbnail_url,
        creator_display_name = creator_display_name,
        source = source!!,
        scope = scope!!,
        status = status!!,
        tags = tags!!,
        target_zip_code = target_zip_code,
        cta_kind = cta_kind,
        cta_payload = cta_payload,
        agent_party_id = agent_party_id,
        category = category
      )
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order, and opens no object of its own
     * because Reel.toJson is already inside the reel object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.OnReelsVideoItem,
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
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Adapter for the category nested in a video item; Category1 has the same three fields but
   * builds the separate type used by the carousel fragment.
   */
  object Category : Adapter<ReelByIdQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("id", "display_name", "slug")

    /**
     * All three fields are required and are read with StringAdapter, so a category object missing
     * id, display_name or slug throws at the !! below; the category as a whole may still be null
     * through nullable() in the parent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Category {
      var id: String? = null
      var display_name: String? = null
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> display_name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReelByIdQuery.Category(
        id = id!!,
        display_name = display_name!!,
        slug = slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.Category,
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
   * Carousel counterpart of OnReelsVideoItem: it has no hls_url or thumbnail_url and adds
   * music_track_url and a required photos list, and it follows the same skip, overwrite and !!
   * rules while reading.
   */
  object OnReelsCarouselItem : Adapter<ReelByIdQuery.OnReelsCarouselItem> {
    /**
     * Indices differ from the video list from position 5 on; source, for example, is 6 here but 8
     * there, so the when branches must be checked against this list, not copied from the other
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "kind", "is_liked", "like_count", "title",
        "creator_display_name", "source", "scope", "status", "tags", "target_zip_code",
        "music_track_url", "cta_kind", "cta_payload", "agent_party_id", "photos", "category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.OnReelsCarouselItem {
      var id: String? = null
      var kind: ReelsFeedItemKind? = null
      var is_liked: Boolean? = null
      var like_count: Int? = null
      var title: String? = null
      var creator_display_name: String? = null
      var source: ReelsContentSource? = null
      var scope: ReelsContentScope? = null
      var status: ReelsContentStatus? = null
      var tags: List<String>? = null
      var target_zip_code: String? = null
      var music_track_url: String? = null
      var cta_kind: CtaKind? = null
      var cta_payload: String? = null
      var agent_party_id: String? = null
      var photos: List<ReelByIdQuery.Photo>? = null
      var category: ReelByIdQuery.Category1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> kind = ReelsFeedItemKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_liked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> like_count = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> creator_display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> source = ReelsContentSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> scope = ReelsContentScope_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> status = ReelsContentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          10 -> target_zip_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> music_track_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> cta_kind = CtaKind_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          13 -> cta_payload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> agent_party_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each photo is a plain, unbuffered object; the list itself is required, so a missing
          // photos key fails at photos!! below, while an empty array passes as an empty list.
          15 -> photos = Photo.obj().list().fromJson(reader, customScalarAdapters)
          16 -> category = Category1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required here are id, kind, like_count, source, scope, status, tags and photos; the rest
      // may be absent and stay null.
      return ReelByIdQuery.OnReelsCarouselItem(
        id = id!!,
        kind = kind!!,
        is_liked = is_liked,
        like_count = like_count!!,
        title = title,
        creator_display_name = creator_display_name,
        source = source!!,
        scope = scope!!,
        status = status!!,
        tags = tags!!,
        target_zip_code = target_zip_code,
        music_track_url = music_track_url,
        cta_kind = cta_kind,
        cta_payload = cta_payload,
        agent_party_id = agent_party_id,
        photos = photos!!,
        category = category
      )
    }

    /**
     * Writes flat into the enclosing reel object, like the video item; photos is written as an
     * array whose elements are each wrapped as an object by obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.OnReelsCarouselItem,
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
      Photo.obj().list().toJson(writer, customScalarAdapters, value.photos)
      writer.name("category")
      Category1.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Only url is required; height and width use NullableIntAdapter, so a photo whose dimensions are
   * missing or null still parses, with those fields null.
   */
  object Photo : Adapter<ReelByIdQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("url", "height", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Photo {
      var url: String? = null
      var height: Int? = null
      var width: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A photo without url throws at url!!, which fails the whole carousel item because the photo
      // list is parsed inside it.
      return ReelByIdQuery.Photo(
        url = url!!,
        height = height,
        width = width
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.Photo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }

  /**
   * Same fields and rules as Category, but builds Category1, the type the carousel fragment refers
   * to; the two adapters are separate, so a change to Category does not carry over here.
   */
  object Category1 : Adapter<ReelByIdQuery.Category1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "display_name", "slug")

    /**
     * A missing id, display_name or slug throws at the !! asserts below, as in Category, while a
     * null category is handled by nullable() in OnReelsCarouselItem.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Category1 {
      var id: String? = null
      var display_name: String? = null
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> display_name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReelByIdQuery.Category1(
        id = id!!,
        display_name = display_name!!,
        slug = slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.Category1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("display_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.display_name)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
