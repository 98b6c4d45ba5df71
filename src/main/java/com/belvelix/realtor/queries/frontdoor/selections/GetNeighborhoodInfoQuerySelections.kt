package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.NeighborhoodInfo
import com.belvelix.realtor.type.NeighborhoodStatInfo
import com.belvelix.realtor.type.NeighborhoodStats

/**
 * Selections for the neighborhood information query, which is keyed by a single slug.
 */
public object GetNeighborhoodInfoQuerySelections {
  private val __statistic_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessibilityText",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "icon",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "infoLabel",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "keyInfo",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c()
  )

  /**
   * statistic_info is an object type, so it needs its own sub-selection. GraphQL rejects an object
   * field that selects no leaves.
   */
  private val __statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "statistic_info",
      type = CompiledGraphQL.b(NeighborhoodStatInfo.type)
    ).e(__statistic_info).c()
  )

  /**
   * statistics nests two levels deep. Each NeighborhoodStats item carries a name and one
   * statistic_info object, and that object's four strings come from __statistic_info.
   */
  private val __sdui_neighborhood_information: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "neighborhood_guide_url",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "slug_id",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "statistics",
      type = CompiledGraphQL.a(CompiledGraphQL.b(NeighborhoodStats.type))
    ).e(__statistics).c(),
    CompiledField.Builder(
      name = "subtitle",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "total_homes_for_sale_count",
      type = CompiledGraphQL.b(GraphQLInt.type)
    ).c()
  )

  /**
   * As in the market hotness query, the argument is slug_id and the variable is slugId.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sdui_neighborhood_information",
      type = NeighborhoodInfo.type
    ).b(listOf(
      CompiledArgument.Builder(
        name = "slug_id",
        value = CompiledVariable("slugId")
      ).a()
    )).e(__sdui_neighborhood_information).c()
  )
}
