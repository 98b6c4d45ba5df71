package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.ZipHotnessInfo

public object GetMarketHotnessInfoQuerySelections {
  /**
   * The first four fields are marked non-null, while the two description fields may come back
   * null.
   */
  private val __sdui_market_hotness_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hotness_score",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hotness_badge",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hotness_description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hotness_description_accessibility",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The root field itself is nullable, so the whole object may be absent.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sdui_market_hotness_info",
      type = ZipHotnessInfo.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "slug_id",
        value = CompiledVariable("slugId")
      ).build()
    )).selections(__sdui_market_hotness_info).build()
  )
}
