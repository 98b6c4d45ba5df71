/*
 * Describes, as a static tree of compiled selections, which fields the reels feed query requests,
 * along with each field's declared nullability and its argument bindings. Apollo's runtime can
 * walk a response against this tree, for example when reading or writing the normalized cache. The
 * tree is built bottom-up: the category and photo lists feed the per-item fragment lists, those
 * feed the items list, that feeds the connection, and the connection hangs off the single public
 * root field. Each private list is declared before the list that refers to it, so it is
 * initialized by the time it is used.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.CtaKind
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PhotoAsset
import com.belvelix.realtor.type.ReelsCategory
import com.belvelix.realtor.type.ReelsContentScope
import com.belvelix.realtor.type.ReelsContentSource
import com.belvelix.realtor.type.ReelsContentStatus
import com.belvelix.realtor.type.ReelsFeedConnection
import com.belvelix.realtor.type.ReelsFeedItem
import com.belvelix.realtor.type.ReelsFeedItemKind

public object ReelsFeedQuerySelections {
  /**
   * Fields of the category attached to a video item. All three are non-null once a category is
   * present, but the category field itself is nullable, so a video item may have no category.
   */
  private val __category: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "display_name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "slug",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Applied when an item's __typename is ReelsVideoItem. Fields without notNull, such as hls_url,
   * is_liked or cta_kind, may come back null. Fields with notNull, such as like_count, source and
   * status, must be present. tags is a non-null list of non-null strings, so an empty list is
   * accepted but a null entry is not.
   */
  private val __onReelsVideoItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "kind",
        type = ReelsFeedItemKind.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "is_liked",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "like_count",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "hls_url",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "thumbnail_url",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "creator_display_name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "source",
        type = ReelsContentSource.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "scope",
        type = ReelsContentScope.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = ReelsContentStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "tags",
        type = GraphQLString.type.notNull().list().notNull()
      ).build(),
      CompiledField.Builder(
        name = "target_zip_code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cta_kind",
        type = CtaKind.type
      ).build(),
      CompiledField.Builder(
        name = "cta_payload",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "agent_party_id",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "category",
        type = ReelsCategory.type
      ).selections(__category).build()
  )

  /**
   * Each photo of a carousel item: url is required, while height and width may be null.
   */
  private val __photos: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "height",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "width",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * Holds the same three fields as __category, but this is a separate list used by the carousel
   * item's category field.
   */
  private val __category1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "display_name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "slug",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Applied for ReelsCarouselItem. It shares most of the video item's fields, drops hls_url and
   * thumbnail_url, and adds music_track_url and a required photos list whose entries use __photos.
   */
  private val __onReelsCarouselItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "kind",
        type = ReelsFeedItemKind.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "is_liked",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "like_count",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "creator_display_name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "source",
        type = ReelsContentSource.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "scope",
        type = ReelsContentScope.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = ReelsContentStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "tags",
        type = GraphQLString.type.notNull().list().notNull()
      ).build(),
      CompiledField.Builder(
        name = "target_zip_code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "music_track_url",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cta_kind",
        type = CtaKind.type
      ).build(),
      CompiledField.Builder(
        name = "cta_payload",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "agent_party_id",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "photos",
        type = PhotoAsset.type.notNull().list().notNull()
      ).selections(__photos).build(),
      CompiledField.Builder(
        name = "category",
        type = ReelsCategory.type
      ).selections(__category1).build()
  )

  /**
   * Ad slots carry only id, kind and three nullable ad placement fields. None of the like, title
   * or content fields are requested for them.
   */
  private val __onReelsAdSlot: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "kind",
        type = ReelsFeedItemKind.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "ad_config_id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "ad_unit_id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "slot_index",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * The items are polymorphic. __typename is requested so each item can be matched against the
   * possibleTypes of the three inline fragments. An item whose type matches none of them carries
   * only __typename.
   */
  private val __items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ReelsVideoItem",
        possibleTypes = listOf("ReelsVideoItem")
      ).selections(__onReelsVideoItem).build(),
      CompiledFragment.Builder(
        typeCondition = "ReelsCarouselItem",
        possibleTypes = listOf("ReelsCarouselItem")
      ).selections(__onReelsCarouselItem).build(),
      CompiledFragment.Builder(
        typeCondition = "ReelsAdSlot",
        possibleTypes = listOf("ReelsAdSlot")
      ).selections(__onReelsAdSlot).build()
  )

  /**
   * One page of the feed: cursor is nullable, and items is a required list of required entries
   * that may still be empty.
   */
  private val __reels_feed: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "cursor",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "items",
        type = ReelsFeedItem.type.notNull().list().notNull()
      ).selections(__items).build()
  )

  /**
   * The query's entry point. Each of its four arguments is bound to the operation variable of the
   * same name, so the values come from the variables supplied at execution rather than being fixed
   * here. The reels_feed result itself is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reels_feed",
        type = ReelsFeedConnection.type
      )
      .arguments(listOf(
        CompiledArgument.Builder("cursor",
        CompiledVariable("cursor")).build(),
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
        CompiledArgument.Builder("platform", CompiledVariable("platform")).build(),
        CompiledArgument.Builder("zip", CompiledVariable("zip")).build()
      ))
      .selections(__reels_feed).build()
  )
}
