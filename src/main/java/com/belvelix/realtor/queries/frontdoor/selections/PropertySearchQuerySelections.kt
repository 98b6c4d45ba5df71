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
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeResult

public object PropertySearchQuerySelections {
  /**
   * __typename is non-null and lets each result be checked against the SearchHome type condition.
   * possibleTypes lists only SearchHome, so an item with any other typename gets just __typename.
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
    ).condition(listOf(
      CompiledCondition(
        name = "boundary",
        inverted = false
      )
    )).build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_search",
      type = SearchHomeResult.type
    ).arguments(listOf(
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
        name = "sort",
        value = CompiledVariable("sort")
      ).build()
    )).selections(__property_search).build()
  )
}
