/*
 * Describes the response shape of a home-search detail query as fixed selection lists that the
 * Apollo runtime walks when reading or caching results. Data nests from home_search, called with
 * the operation variable query, to a results list, and then to the fields of each SearchHome.
 * Kotlin initializes these properties in declaration order, so each list sits below the ones it
 * nests.
 */
package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeResult

public object GetHomeSearchDetailQuerySelections {
  /**
   * __typename is requested so each result can be checked against the SearchHome type condition
   * before PropertyCellDetailSelections applies.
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

  private val __home_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home_search",
      type = SearchHomeResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "query",
        value = CompiledVariable("query")
      ).build()
    )).selections(__home_search).build()
  )
}
