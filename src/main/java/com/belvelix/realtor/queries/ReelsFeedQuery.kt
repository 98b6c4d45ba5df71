/*
 * Defines one GraphQL operation, a paged reels feed, and the typed shapes of its result. A
 * ReelsFeedQuery instance holds the variables. The Apollo runtime calls serializeVariables to
 * write them and sends the document or its id. It then reads the JSON reply through adapter() into
 * the nested Data classes. The nested classes mirror the selection set field by field, so a change
 * to the query text must be matched in them and in the adapters.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.ReelsFeedQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.ReelsFeedQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.ReelsFeedQuerySelections
import com.belvelix.realtor.type.CtaKind
import com.belvelix.realtor.type.ReelsContentScope
import com.belvelix.realtor.type.ReelsContentSource
import com.belvelix.realtor.type.ReelsContentStatus
import com.belvelix.realtor.type.ReelsFeedItemKind
import com.belvelix.realtor.type.ReelsFeedPlatformInput

/**
 * Each property matches one variable of OPERATION_DOCUMENT by name and type; all are nullable
 * because the document marks none of them with !.
 */
data class ReelsFeedQuery(
  val cursor: String?,
  val limit: Int?,
  val platform: ReelsFeedPlatformInput?,
  val zip: String?,
) : Query<ReelsFeedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes this instance's properties out as the JSON
    // variables object.
    ReelsFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's data value as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ReelsFeedQuery_ResponseAdapter.Data.obj()

  /**
   * Root of the compiled selection tree, typed as the schema's Query type; the runtime walks it,
   * for example when normalizing the response into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
  )
    .selections(ReelsFeedQuerySelections.__root)
    .build()

  companion object {
    // Returned by id(); Apollo sends this hash to identify the operation in persisted-query
    // requests instead of the full document text.
    const val OPERATION_ID: String =
        "d53f62510b4df3f12988305485abfc57092661f23c9c7fd3531d6d8a913fd01b"

    // ${'$'} produces a literal dollar sign, so the GraphQL variable references are not read as
    // Kotlin string templates.
    val OPERATION_DOCUMENT: String
      get() = "query ReelsFeed(${'$'}cursor: String, ${'$'}limit: Int, ${'$'}platform: ReelsFeedPlatformInput, ${'$'}zip: String) { reels_feed(cursor: ${'$'}cursor, limit: ${'$'}limit, platform: ${'$'}platform, zip: ${'$'}zip) { cursor items { __typename ... on ReelsVideoItem { id kind is_liked like_count title hls_url thumbnail_url creator_display_name source scope status tags target_zip_code cta_kind cta_payload agent_party_id category { id display_name slug } } ... on ReelsCarouselItem { id kind is_liked like_count title creator_display_name source scope status tags target_zip_code music_track_url cta_kind cta_payload agent_party_id photos { url height width } category { id display_name slug } } ... on ReelsAdSlot { id kind ad_config_id ad_unit_id slot_index } } } }"

    const val OPERATION_NAME: String = "ReelsFeed"
  }

  data class Data(
    val reels_feed: Reels_feed?,
  ) : Query.Data

  data class Reels_feed(
    val cursor: String?,
    val items: List<Item>,
  )

  /**
   * __typename names the concrete type the server sent, and only the matching on… field is
   * expected to be non-null; for example, a ReelsAdSlot item has onReelsAdSlot set and the other
   * two null.
   */
  data class Item(
    val __typename: String,
    val onReelsVideoItem: OnReelsVideoItem?,
    val onReelsCarouselItem: OnReelsCarouselItem?,
    val onReelsAdSlot: OnReelsAdSlot?,
  )

  data class OnReelsVideoItem(
    val id: String,
    val kind: ReelsFeedItemKind,
    val is_liked: Boolean?,
    val like_count: Int,
    val title: String?,
    val hls_url: String?,
    val thumbnail_url: String?,
    val creator_display_name: String?,
    val source: ReelsContentSource,
    val scope: ReelsContentScope,
    val status: ReelsContentStatus,
    val tags: List<String>,
    val target_zip_code: String?,
    val cta_kind: CtaKind?,
    val cta_payload: String?,
    val agent_party_id: String?,
    val category: Category?,
  )

  data class Category(
    val id: String,
    val display_name: String,
    val slug: String,
  )

  data class OnReelsCarouselItem(
    val id: String,
    val kind: ReelsFeedItemKind,
    val is_liked: Boolean?,
    val like_count: Int,
    val title: String?,
    val creator_display_name: String?,
    val source: ReelsContentSource,
    val scope: ReelsContentScope,
    val status: ReelsContentStatus,
    val tags: List<String>,
    val target_zip_code: String?,
    val music_track_url: String?,
    val cta_kind: CtaKind?,
    val cta_payload: String?,
    val agent_party_id: String?,
    val photos: List<Photo>,
    val category: Category1?,
  )

  /**
   * height and width may be null, so code that sizes a photo must handle their absence.
   */
  data class Photo(
    val url: String,
    val height: Int?,
    val width: Int?,
  )

  /**
   * Has the same fields as Category but is a separate class because it belongs to the carousel
   * fragment's own selection.
   */
  data class Category1(
    val id: String,
    val display_name: String,
    val slug: String,
  )

  data class OnReelsAdSlot(
    val id: String,
    val kind: ReelsFeedItemKind,
    val ad_config_id: String?,
    val ad_unit_id: String?,
    val slot_index: Int?,
  )
}
