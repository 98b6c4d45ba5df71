package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.SearchHomeResult

public object HomeSearchCountQuerySelections {
  private val __home_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The root field and total are both nullable, so a missing count reads as null rather than zero.
   */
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
