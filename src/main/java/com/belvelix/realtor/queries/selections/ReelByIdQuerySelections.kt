/*
 * Describes the response shape of a query that fetches one reel by $id. The reel field has the
 * abstract type ReelsFeedItem, so its selection is __typename plus one inline fragment for
 * ReelsVideoItem and one for ReelsCarouselItem. The typename in the response decides which
 * fragment's fields apply. Fields common to both kinds are repeated in each fragment list, and
 * each fragment has its own category list even though the two lists hold the same fields.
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
import com.belvelix.realtor.type.ReelsFeedItem
import com.belvelix.realtor.type.ReelsFeedItemKind

object ReelByIdQuerySelections {
  /**
   * Category for the video fragment. id, display_name and slug are all non-null, but the category
   * object itself is nullable.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * Fields read when __typename is ReelsVideoItem; hls_url and thumbnail_url appear only here.
   * like_count is non-null while is_liked is nullable, so a missing like state is distinct from a
   * count of zero. tags is a non-null list of non-null strings that may be empty.
   */
  private val __onReelsVideoItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "kind",
      type = ReelsFeedItemKind.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "is_liked",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "like_count",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "hls_url",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "thumbnail_url",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "creator_display_name",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "source",
      type = ReelsContentSource.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "scope",
      type = ReelsContentScope.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "status",
      type = ReelsContentStatus.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "tags",
      type =
          GraphQLString.type.notNull().list().notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "target_zip_code",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "cta_kind",
      type = CtaKind.type
    )
        .build(),
    CompiledField.Builder(
      name = "cta_payload",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "agent_party_id",
      type = GraphQLID.type
    )
        .build(),
    CompiledField.Builder(
      name = "category",
      type = ReelsCategory.type
    )
        .selections(__category)
        .build()
  )

  /**
   * Carousel photos: url is required, while height and width are optional Ints.
   */
  private val __photos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    )
        .build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    )
        .build()
  )

  /**
   * Holds the same fields as __category but is a separate list for the carousel fragment, so
   * editing one does not change the other.
   */
  private val __category1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * Fields read when __typename is ReelsCarouselItem. In place of video URLs it has
   * music_track_url and photos, a non-null list of non-null PhotoAsset objects that may be empty.
   */
  private val __onReelsCarouselItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "kind",
      type = ReelsFeedItemKind.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "is_liked",
      type = GraphQLBoolean.type
    )
        .build(),
    CompiledField.Builder(
      name = "like_count",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "creator_display_name",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "source",
      type = ReelsContentSource.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "scope",
      type = ReelsContentScope.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "status",
      type = ReelsContentStatus.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "tags",
      type =
          GraphQLString.type.notNull().list().notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "target_zip_code",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "music_track_url",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "cta_kind",
      type = CtaKind.type
    )
        .build(),
    CompiledField.Builder(
      name = "cta_payload",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "agent_party_id",
      type = GraphQLID.type
    )
        .build(),
    CompiledField.Builder(
      name = "photos",
      type =
          PhotoAsset.type.notNull().list().notNull()
    )
        .selections(__photos)
        .build(),
    CompiledField.Builder(
      name = "category",
      type = ReelsCategory.type
    )
        .selections(__category1)
        .build()
  )

  /**
   * __typename is non-null and is selected alongside the fragments so the parser can choose
   * between them. Each fragment's possibleTypes lists only its own type, so a ReelsFeedItem of any
   * other concrete type yields just __typename.
   */
  private val __reel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "ReelsVideoItem",
      possibleTypes = listOf("ReelsVideoItem")
    )
        .selections(__onReelsVideoItem)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "ReelsCarouselItem",
      possibleTypes = listOf("ReelsCarouselItem")
    )
        .selections(__onReelsCarouselItem)
        .build()
  )

  /**
   * reel is nullable, so callers must handle a null result. Its id argument is bound to the $id
   * variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reel",
      type = ReelsFeedItem.type
    )
        .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    ))
        .selections(__reel)
        .build()
  )
}
