package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.ZipHotnessInfo

public object GetMarketHotnessInfoQuerySelections {
  /**
   * Fields are listed in query order. The two hotness_description fields use the bare
   * GraphQLString type, while the other four are wrapped.
   */
  private val __sdui_market_hotness_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "subtitle",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "hotness_score",
      type = CompiledGraphQL.b(GraphQLInt.type)
    ).c(),
    CompiledField.Builder(
      name = "hotness_badge",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "hotness_description",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "hotness_description_accessibility",
      type = GraphQLString.type
    ).c()
  )

  /**
   * The schema argument is slug_id but the operation variable is slugId. The two names are matched
   * separately, so a rename must touch both.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sdui_market_hotness_info",
      type = ZipHotnessInfo.type
    ).b(listOf(
      CompiledArgument.Builder(
        name = "slug_id",
        value = CompiledVariable("slugId")
      ).a()
    )).e(__sdui_market_hotness_info).c()
  )
}
