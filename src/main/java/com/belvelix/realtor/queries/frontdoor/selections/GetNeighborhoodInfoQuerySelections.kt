package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.NeighborhoodInfo
import com.belvelix.realtor.type.NeighborhoodStatInfo
import com.belvelix.realtor.type.NeighborhoodStats

public object GetNeighborhoodInfoQuerySelections {
  /**
   * All four strings are non-null, so every statistic_info object must supply each of them.
   */
  private val __statistic_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessibilityText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "infoLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "keyInfo",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * statistic_info is non-null, so each entry is typed to carry one full __statistic_info object.
   */
  private val __statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "statistic_info",
      type = NeighborhoodStatInfo.type.notNull()
    ).selections(__statistic_info).build()
  )

  /**
   * statistics is typed [NeighborhoodStats!], so the list may be null but no entry in it may be;
   * neighborhood_guide_url is the only nullable scalar.
   */
  private val __sdui_neighborhood_information: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "neighborhood_guide_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slug_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "statistics",
      type = NeighborhoodStats.type.notNull().list()
    ).selections(__statistics).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "total_homes_for_sale_count",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The root field is nullable, unlike most fields beneath it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sdui_neighborhood_information",
      type = NeighborhoodInfo.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "slug_id",
        value = CompiledVariable("slugId")
      ).build()
    )).selections(__sdui_neighborhood_information).build()
  )
}
