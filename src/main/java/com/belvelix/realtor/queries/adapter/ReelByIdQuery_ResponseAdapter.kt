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
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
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
 * Response adapters for ReelByIdQuery. Each nested object reads JSON into its ReelByIdQuery model
 * and writes the model back under the same field names.
 */
object ReelByIdQuery_ResponseAdapter {
  object Data : Adapter<ReelByIdQuery.Data> {
    /**
     * The position of each name here is the index the when branch below matches on, so the list
     * and the branches must be reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf("reel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Data {
      var reel: ReelByIdQuery.Reel? = null
      // The loop runs until the selector returns an index not listed in the when branch, which
      // ends it through break.
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> reel = Adapters.b(Adapters.c(Reel, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the "reel" key never appears, reel stays null and Data is still built.
      return ReelByIdQuery.Data(
        reel = reel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.Data,
    ) {
      writer.v0("reel")
      // The reel object is written under "reel", so its fields nest inside that key.
      Adapters.b(Adapters.c(Reel, true)).toJson(writer, customScalarAdapters, value.reel)
    }
  }

  /**
   * Reel carries only __typename itself. Its other data comes from the fragment adapters, chosen
   * by comparing __typename with each type condition.
   */
  object Reel : Adapter<ReelByIdQuery.Reel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Reel {
      var __typename: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment selection depends on __typename, so a response without it fails here with
      // IllegalStateException before any fragment is read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment stays null unless its type condition matches, so a Reel may carry neither
      // fragment.
      var onReelsVideoItem: ReelByIdQuery.OnReelsVideoItem? = null
      var onReelsCarouselItem: ReelByIdQuery.OnReelsCarouselItem? = null
      // __typename must already be read before this check, because the fragment adapter reads the
      // same object again from its start.
      if (BooleanExpressions.a(BooleanExpressions.c("ReelsVideoItem"), customScalarAdapters.e().b(),
          __typename, customScalarAdapters.e(), null)) {
        // Rewind the buffered reader so the fragment adapter reads the object from its start
        reader.d()
        onReelsVideoItem = OnReelsVideoItem.fromJson(reader, customScalarAdapters)
      }
      // This check does not depend on the previous one, so when both conditions hold both
      // fragments are filled. Each is read from a fresh rewind.
      if (BooleanExpressions.a(BooleanExpressions.c("ReelsCarouselItem"), customScalarAdapters.e().b(),
          __typename, customScalarAdapters.e(), null)) {
        reader.d()
        onReelsCarouselItem = OnReelsCarouselItem.fromJson(reader, customScalarAdapters)
      }
      return ReelByIdQuery.Reel(
        __typename = __typename,
        onReelsVideoItem = onReelsVideoItem,
        onReelsCarouselItem = onReelsCarouselItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.Reel,
    ) {
      // Fragment fields are written after __typename into the same object, with no key of their
      // own. This keeps the flat shape that fromJson reads back.
      writer.v0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onReelsVideoItem != null) {
        OnReelsVideoItem.toJson(writer, customScalarAdapters, value.onReelsVideoItem)
      }
      if (value.onReelsCarouselItem != null) {
        OnReelsCarouselItem.toJson(writer, customScalarAdapters, value.onReelsCarouselItem)
      }
    }
  }

  /**
   * Fields of a reel whose type matches ReelsVideoItem.
   */
  object OnReelsVideoItem : Adapter<ReelByIdQuery.OnReelsVideoItem> {
    /**
     * For example, index 16 is "category" and index 0 is "id", matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "kind", "is_liked", "like_count", "title",
        "hls_url", "thumbnail_url", "creator_display_name", "source", "scope", "status", "tags",
        "target_zip_code", "cta_kind", "cta_payload", "agent_party_id", "category")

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
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> kind = ReelsFeedItemKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_liked = Adapters.l.fromJson(reader, customScalarAdapters)
          3 -> like_count = Adapters.b.fromJson(reader, customScalarAdapters)
          4 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> hls_url = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> thumbnail_url = Adapters.i.fromJson(reader, customScalarAdapters)
          7 -> creator_display_name = Adapters.i.fromJson(reader, customScalarAdapters)
          8 -> source = ReelsContentSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> scope = ReelsContentScope_ResponseAdapter.fromJson(reader, customScalarAdapters)
          10 -> status = ReelsContentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> tags = Adapters.a(Adapters.a).fromJson(reader, customScalarAdapters)
          12 -> target_zip_code = Adapters.i.fromJson(reader, customScalarAdapters)
          13 -> cta_kind = Adapters.b(CtaKind_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          14 -> cta_payload = Adapters.i.fromJson(reader, customScalarAdapters)
          15 -> agent_party_id = Adapters.i.fromJson(reader, customScalarAdapters)
          16 -> category = Adapters.b(Adapters.d(Category)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields marked with !! are required: if the key is missing, building the item throws
      // NullPointerException. The unmarked fields (is_liked, title, the URLs, the cta fields,
      // agent_party_id, category and others) stay null when absent.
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.OnReelsVideoItem,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, so this output reads back through
      // fromJson into the same fields.
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("kind")
      ReelsFeedItemKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.v0("is_liked")
      Adapters.l.toJson(writer, customScalarAdapters, value.is_liked)
      writer.v0("like_count")
      Adapters.b.toJson(writer, customScalarAdapters, value.like_count)
      writer.v0("title")
      Adapters.i.toJson(writer, customScalarAdapters, value.title)
      writer.v0("hls_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.hls_url)
      writer.v0("thumbnail_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.thumbnail_url)
      writer.v0("creator_display_name")
      Adapters.i.toJson(writer, customScalarAdapters, value.creator_display_name)
      writer.v0("source")
      ReelsContentSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.v0("scope")
      ReelsContentScope_ResponseAdapter.toJson(writer, customScalarAdapters, value.scope)
      writer.v0("status")
      ReelsContentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.v0("tags")
      Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.tags)
      writer.v0("target_zip_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.target_zip_code)
      writer.v0("cta_kind")
      Adapters.b(CtaKind_ResponseAdapter).toJson(writer, customScalarAdapters, value.cta_kind)
      writer.v0("cta_payload")
      Adapters.i.toJson(writer, customScalarAdapters, value.cta_payload)
      writer.v0("agent_party_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.agent_party_id)
      writer.v0("category")
      Adapters.b(Adapters.d(Category)).toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Category and Category1 have the same three fields but are separate model types. Each belongs
   * to one fragment, so they cannot be swapped.
   */
  object Category : Adapter<ReelByIdQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("id", "display_name", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Category {
      var id: String? = null
      var display_name: String? = null
      var slug: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> display_name = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> slug = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and a missing one throws NullPointerException.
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
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("display_name")
      Adapters.a.toJson(writer, customScalarAdapters, value.display_name)
      writer.v0("slug")
      Adapters.a.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Fields of a reel whose type matches ReelsCarouselItem. Compared with the video item, it has
   * music_track_url and photos instead of hls_url and thumbnail_url.
   */
  object OnReelsCarouselItem : Adapter<ReelByIdQuery.OnReelsCarouselItem> {
    /**
     * The order differs from the video item; "photos" is index 15 and "category" index 16 here.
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
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> kind = ReelsFeedItemKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_liked = Adapters.l.fromJson(reader, customScalarAdapters)
          3 -> like_count = Adapters.b.fromJson(reader, customScalarAdapters)
          4 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> creator_display_name = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> source = ReelsContentSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> scope = ReelsContentScope_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> status = ReelsContentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> tags = Adapters.a(Adapters.a).fromJson(reader, customScalarAdapters)
          10 -> target_zip_code = Adapters.i.fromJson(reader, customScalarAdapters)
          11 -> music_track_url = Adapters.i.fromJson(reader, customScalarAdapters)
          12 -> cta_kind = Adapters.b(CtaKind_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          13 -> cta_payload = Adapters.i.fromJson(reader, customScalarAdapters)
          14 -> agent_party_id = Adapters.i.fromJson(reader, customScalarAdapters)
          // Each element of the list is parsed with the Photo adapter.
          15 -> photos = Adapters.a(Adapters.d(Photo)).fromJson(reader, customScalarAdapters)
          16 -> category = Adapters.b(Adapters.d(Category1)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // photos is required alongside id, kind, like_count, source, scope, status and tags. If any
      // of these is missing, this throws NullPointerException.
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReelByIdQuery.OnReelsCarouselItem,
    ) {
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("kind")
      ReelsFeedItemKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.v0("is_liked")
      Adapters.l.toJson(writer, customScalarAdapters, value.is_liked)
      writer.v0("like_count")
      Adapters.b.toJson(writer, customScalarAdapters, value.like_count)
      writer.v0("title")
      Adapters.i.toJson(writer, customScalarAdapters, value.title)
      writer.v0("creator_display_name")
      Adapters.i.toJson(writer, customScalarAdapters, value.creator_display_name)
      writer.v0("source")
      ReelsContentSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.v0("scope")
      ReelsContentScope_ResponseAdapter.toJson(writer, customScalarAdapters, value.scope)
      writer.v0("status")
      ReelsContentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.v0("tags")
      Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.tags)
      writer.v0("target_zip_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.target_zip_code)
      writer.v0("music_track_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.music_track_url)
      writer.v0("cta_kind")
      Adapters.b(CtaKind_ResponseAdapter).toJson(writer, customScalarAdapters, value.cta_kind)
      writer.v0("cta_payload")
      Adapters.i.toJson(writer, customScalarAdapters, value.cta_payload)
      writer.v0("agent_party_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.agent_party_id)
      writer.v0("photos")
      Adapters.a(Adapters.d(Photo)).toJson(writer, customScalarAdapters, value.photos)
      writer.v0("category")
      Adapters.b(Adapters.d(Category1)).toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Only url is required; height and width may stay null when their keys are absent.
   */
  object Photo : Adapter<ReelByIdQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("url", "height", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Photo {
      var url: String? = null
      var height: Int? = null
      var width: Int? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> url = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> height = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> width = Adapters.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing url throws NullPointerException here.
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
      writer.v0("url")
      Adapters.a.toJson(writer, customScalarAdapters, value.url)
      writer.v0("height")
      Adapters.k.toJson(writer, customScalarAdapters, value.height)
      writer.v0("width")
      Adapters.k.toJson(writer, customScalarAdapters, value.width)
    }
  }

  /**
   * This has the same fields as Category, but it is used only under OnReelsCarouselItem.
   */
  object Category1 : Adapter<ReelByIdQuery.Category1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "display_name", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReelByIdQuery.Category1 {
      var id: String? = null
      var display_name: String? = null
      var slug: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> display_name = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> slug = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and a missing one throws NullPointerException.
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
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("display_name")
      Adapters.a.toJson(writer, customScalarAdapters, value.display_name)
      writer.v0("slug")
      Adapters.a.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
