package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchExperiment
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeResult
import com.belvelix.realtor.type.SearchPromotedProperty
import com.belvelix.realtor.type.SearchPromotionNextPagePayload

public object HomeSearchQuerySelections {
  private val __promoted_properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "from_other_page",
      type = CompiledGraphQL.b(GraphQLBoolean.type)
    ).c()
  )

  private val __search_promotion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "slots",
      type = CompiledGraphQL.a(GraphQLInt.type)
    ).c(),
    CompiledField.Builder(
      name = "promoted_properties",
      type = CompiledGraphQL.a(CompiledGraphQL.a(SearchPromotedProperty.type))
    ).e(__promoted_properties).c()
  )

  /**
   * This is the same __typename plus SearchHome pattern as the detail query, so result rows share
   * one cell selection.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf(
        "SearchHome"
      )
    ).b(PropertyCellDetailSelections.__root).a()
  )

  /**
   * The "1" suffix keeps this list apart from __promoted_properties. Both lists belong to the two
   * search_promotion entries of home_search.
   */
  private val __promoted_properties1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "asset_id",
      type = GraphQLString.type
    ).c()
  )

  /**
   * This list has the same field names as __search_promotion but a different order and a different
   * promoted_properties sub-selection.
   */
  private val __search_promotion1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "promoted_properties",
      type = CompiledGraphQL.a(CompiledGraphQL.a(SearchPromotedProperty.type))
    ).e(__promoted_properties1).c(),
    CompiledField.Builder(
      name = "slots",
      type = CompiledGraphQL.a(GraphQLInt.type)
    ).c()
  )

  /**
   * The three experiment strings use the bare type, as the sibling scalar fields of home_search
   * do.
   */
  private val __experiment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "experiment_name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "experiment_variant",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "experiment_key",
      type = GraphQLString.type
    ).c()
  )

  private val __home_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "boundary",
      type = GeoJSON.type
    ).d(listOf(
      CompiledCondition(
        name = "boundary",
        inverted = false
      )
    )).c(),
    CompiledField.Builder(
      name = "search_promotion",
      type = SearchPromotionNextPagePayload.type
    ).e(__search_promotion).c(),
    CompiledField.Builder(
      name = "results",
      type = CompiledGraphQL.a(SearchHome.type)
    ).e(__results).c(),
    CompiledField.Builder(
      name = "search_promotion",
      type = SearchPromotionNextPagePayload.type
    ).e(__search_promotion1).c(),
    CompiledField.Builder(
      name = "experiment",
      type = SearchExperiment.type
    ).e(__experiment).c(),
    CompiledField.Builder(
      name = "sort_model",
      type = GraphQLString.type
    ).c()
  )

  /**
   * All eight arguments are bound to variables. rdc_ab_test_disabled, search_promotion and
   * sort_type map to camelCase names, and the others keep the same name. search_promotion is both
   * an argument here and a selected field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home_search",
      type = SearchHomeResult.type
    ).b(listOf(
      CompiledArgument.Builder(
        name = "bucket",
        value = CompiledVariable("bucket")
      ).a(),
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("limit")
      ).a(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("offset")
      ).a(),
      CompiledArgument.Builder(
        name = "query",
        value = CompiledVariable("query")
      ).a(),
      CompiledArgument.Builder(
        name = "rdc_ab_test_disabled",
        value = CompiledVariable("rdcAbTestDisabled")
      ).a(),
      CompiledArgument.Builder(
        name = "search_promotion",
        value = CompiledVariable("searchPromotion")
      ).a(),
      CompiledArgument.Builder(
        name = "sort",
        value = CompiledVariable("sort")
      ).a(),
      CompiledArgument.Builder(
        name = "sort_type",
        value = CompiledVariable("sortType")
      ).a()
    )).e(__home_search).c()
  )
}
