package com.belvelix.realtor.queries.frontdoor.selections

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
import com.belvelix.realtor.type.SearchExperiment
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeResult
import com.belvelix.realtor.type.SearchPromotedProperty
import com.belvelix.realtor.type.SearchPromotionNextPagePayload

public object HomeSearchQuerySelections {
  /**
   * These fields are picked for each promoted property by the first search_promotion entry; id and
   * from_other_page are non-null.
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
   * promoted_properties is a nullable list of nullable lists, [[SearchPromotedProperty]], and
   * slots is a nullable list of nullable ints.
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
    ).selections(__promoted_properties).build()
  )

  /**
   * __typename lets each result be matched against the SearchHome type condition before
   * PropertyCellDetailSelections applies.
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
    ).selections(PropertyCellDetailSelections.__root).build()
  )

  /**
   * A second selection on promoted properties that adds only asset_id; __search_promotion1 nests
   * it.
   */
  private val __promoted_properties1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "asset_id",
      type = GraphQLString.type
    ).build()
  )

  /**
   * It has the same fields as __search_promotion in a different order, but nests
   * __promoted_properties1, so the promotion object is described by both lists.
   */
  private val __search_promotion1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "promoted_properties",
      type = SearchPromotedProperty.type.list().list()
    ).selections(__promoted_properties1).build(),
    CompiledField.Builder(
      name = "slots",
      type = GraphQLInt.type.list()
    ).build()
  )

  private val __experiment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "experiment_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "experiment_variant",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "experiment_key",
      type = GraphQLString.type
    ).build()
  )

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
    ).condition(listOf(
      CompiledCondition(
        name = "boundary",
        inverted = false
      )
    )).build(),
    CompiledField.Builder(
      name = "search_promotion",
      type = SearchPromotionNextPagePayload.type
    ).selections(__search_promotion).build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results).build(),
    CompiledField.Builder(
      name = "search_promotion",
      type = SearchPromotionNextPagePayload.type
    ).selections(__search_promotion1).build(),
    CompiledField.Builder(
      name = "experiment",
      type = SearchExperiment.type
    ).selections(__experiment).build(),
    CompiledField.Builder(
      name = "sort_model",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each argument maps a schema name to a variable, for example rdc_ab_test_disabled to
   * rdcAbTestDisabled. Arguments form part of the field key in Apollo's normalized cache, so
   * searches that differ in any value, such as offset 0 versus 20, are stored separately.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home_search",
      type = SearchHomeResult.type
    ).arguments(listOf(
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
        value = CompiledVariable("query")
      ).build(),
      CompiledArgument.Builder(
        name = "rdc_ab_test_disabled",
        value = CompiledVariable("rdcAbTestDisabled")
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
    )).selections(__home_search).build()
  )
}
