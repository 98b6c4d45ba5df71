/*
 * Describes the selection set of a property search query that sends one of two root fields, chosen
 * by the Boolean variable includePropertySearch. home_search is used when that variable is false
 * and property_search when it is true. Both return SearchHomeResult and list SearchHome items
 * through the shared PropertyCellDetailSelections fragment. Only home_search also requests
 * search-promotion data, and either branch can request a boundary shape.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeResult
import com.belvelix.realtor.type.SearchPromotedProperty
import com.belvelix.realtor.type.SearchPromotionNextPagePayload

object GetPropertiesQuerySelections {
  /**
   * Per promoted property: a non-null id and a non-null from_other_page flag. This is the first of
   * two sub-selections on promoted_properties.
   */
  private val __promoted_properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "from_other_page",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * First search_promotion selection: the name, a nullable list of nullable Int slots, and
   * promoted_properties typed as a list of lists, so the response holds nested lists in which each
   * inner list may itself be null.
   */
  private val __search_promotion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slots",
      type = GraphQLInt.type.list()
    ).build(),
    CompiledField.Builder(
      name = "promoted_properties",
      type = SearchPromotedProperty.type.list().list()
    ).selections(__promoted_properties)
      .build()
  )

  /**
   * Items of the home_search results: __typename plus the SearchHome fragment, the same pattern
   * the other search queries use.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf(
        "SearchHome"
      )
    )
      .selections(PropertyCellDetailSelections.__root)
      .build()
  )

  /**
   * Second promoted_properties selection, which asks only for asset_id.
   */
  private val __promoted_properties1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "asset_id",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Second search_promotion selection, with the same field names as __search_promotion but pairing
   * promoted_properties with asset_id instead of id and from_other_page.
   */
  private val __search_promotion1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "promoted_properties",
      type = SearchPromotedProperty.type.list().list()
    ).selections(__promoted_properties1)
      .build(),
    CompiledField.Builder(
      name = "slots",
      type = GraphQLInt.type.list()
    ).build()
  )

  /**
   * search_promotion appears twice under the same response name, so by GraphQL field merging the
   * server returns one object whose promoted entries carry id, from_other_page and asset_id
   * together, while the two selection lists stay separate here. boundary has a non-inverted
   * CompiledCondition, so it is fetched only when the variable boundary is true.
   */
  private val __home_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "boundary",
      type = GeoJSON.type
    ).condition(listOf(CompiledCondition("boundary", false)))
      .build(),
    CompiledField.Builder(
      name = "search_promotion",
      type = SearchPromotionNextPagePayload.type
    ).selections(__search_promotion)
      .build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results)
      .build(),
    CompiledField.Builder(
      name = "search_promotion",
      type = SearchPromotionNextPagePayload.type
    ).selections(__search_promotion1)
      .build()
  )

  /**
   * Items of the property_search results, an identical copy of __results.
   */
  private val __results1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf(
        "SearchHome"
      )
    )
      .selections(PropertyCellDetailSelections.__root)
      .build()
  )

  /**
   * Body of property_search: count, total, the same conditional boundary and results, with no
   * search_promotion.
   */
  private val __property_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "boundary",
      type = GeoJSON.type
    ).condition(listOf(CompiledCondition("boundary", false)))
      .build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results1)
      .build()
  )

  /**
   * Both root fields test includePropertySearch with opposite inversion: home_search is skipped
   * when it is true, and property_search is included only when it is true, so each request gets
   * exactly one of them. home_search takes its whole query object from $homeSearchQuery and also
   * passes bucket, search_promotion and sort_type. property_search uses $propertySearchQuery and
   * shares only limit, offset and sort.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home_search",
      type = SearchHomeResult.type
    ).condition(listOf(CompiledCondition("includePropertySearch", true)))
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "bucket",
          value = CompiledVariable("bucket")
        ).build(),
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("offset")
        ).build(),
        CompiledArgument.Builder(
          name = "query",
          value = CompiledVariable("homeSearchQuery")
        ).build(),
        CompiledArgument.Builder(
          name = "search_promotion",
          value = CompiledVariable("searchPromotion")
        ).build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        ).build(),
        CompiledArgument.Builder(
          name = "sort_type",
          value = CompiledVariable("sortType")
        ).build()
      ))
      .selections(__home_search)
      .build(),
    CompiledField.Builder(
      name = "property_search",
      type = SearchHomeResult.type
    ).condition(listOf(CompiledCondition("includePropertySearch", false)))
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("offset")
        ).build(),
        CompiledArgument.Builder(
          name = "query",
          value = CompiledVariable("propertySearchQuery")
        ).build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        ).build()
      ))
      .selections(__property_search)
      .build()
  )
}
