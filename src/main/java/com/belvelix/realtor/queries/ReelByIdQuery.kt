/*
 * Defines a GraphQL query that fetches one reel by id, plus the typed model its response is parsed
 * into. Apollo builds the request from document(), name() and id(), writes the id variable through
 * serializeVariables, and parses the JSON reply into Data with adapter(). The reel is polymorphic:
 * Reel holds __typename and one nullable object per inline fragment, video or carousel.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.ReelByIdQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.ReelByIdQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.ReelByIdQuerySelections
import com.belvelix.realtor.type.CtaKind
import com.belvelix.realtor.type.ReelsContentScope
import com.belvelix.realtor.type.ReelsContentSource
import com.belvelix.realtor.type.ReelsContentStatus
import com.belvelix.realtor.type.ReelsFeedItemKind

/**
 * The only variable is id, which fills the non-null ID argument of the reel field.
 */
data class ReelByIdQuery(
    val id: String
) : Query<ReelByIdQuery.Data> {

    companion object {
        const val OPERATION_ID: String = "bff35879183a49e7351f72f2ff8cf10214d96666aa5ca54bf68eb805cc5afa5e"
        /**
         * Each inline fragment's selected fields map one to one onto the properties of
         * OnReelsVideoItem or OnReelsCarouselItem, so any field added here needs a matching
         * property there.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ReelById(\$id: ID!) { reel(id: \$id) { __typename ... on ReelsVideoItem { id kind is_liked like_count title hls_url thumbnail_url creator_display_name source scope status tags target_zip_code cta_kind cta_payload agent_party_id category { id display_name slug } } ... on ReelsCarouselItem { id kind is_liked like_count title creator_display_name source scope status tags target_zip_code music_track_url cta_kind cta_payload agent_party_id photos { url height width } category { id display_name slug } } } }"
        const val OPERATION_NAME: String = "ReelById"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the generated Data adapter so it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> = ReelByIdQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the generated variables adapter, which writes this instance's id under the
        // variable name used in the document.
        ReelByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Describes the same selection set as the document, rooted at a field named data of the
     * schema's Query type, for code that walks the query structurally instead of parsing the text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.belvelix.realtor.type.Query.type
    )
            .selections(ReelByIdQuerySelections.__root)
    .build()

    /**
     * reel is nullable, so a missing or null reel in the response gives Data with reel set to
     * null.
     */
    data class Data(
        val reel: Reel?
    ) : Query.Data

    data class Reel(
        val __typename: String,
        val onReelsVideoItem: OnReelsVideoItem?,
        val onReelsCarouselItem: OnReelsCarouselItem?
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
        val category: Category?
    )

    /**
     * Unlike video items, carousels have no hls_url or thumbnail_url but add music_track_url and a
     * non-null photos list.
     */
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
        val category: Category1?
    )

    data class Category(
        val id: String,
        val display_name: String,
        val slug: String
    )

    data class Photo(
        val url: String,
        val height: Int?,
        val width: Int?
    )

    /**
     * Same fields as Category, but kept as a separate type because it comes from the carousel
     * fragment's own category selection.
     */
    data class Category1(
        val id: String,
        val display_name: String,
        val slug: String
    )
}
