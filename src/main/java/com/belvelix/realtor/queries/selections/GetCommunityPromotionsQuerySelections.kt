/*
 * Describes, as Apollo compiled selections, the shape of a community promotions query so the
 * runtime can walk the response, for instance when normalizing it into a cache. The lists are
 * built from the leaves upward: promotion fields sit under each result, results sit under
 * community_promotions, and only __root is public. Each private list must be declared above the
 * list that uses it, because object properties initialize in declaration order.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.CommunityPromotion
import com.belvelix.realtor.type.CommunityPromotions
import com.belvelix.realtor.type.CommunityPromotionsResponse
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString

object GetCommunityPromotionsQuerySelections {
  /**
   * Leaf fields of one promotion, all nullable strings with no sub-selections of their own.
   */
  private val __promotions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotion_type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "headline",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build()
  )

  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotions",
      type = CommunityPromotion.type.list()
    )
    .selections(__promotions)
    .build(),
    CompiledField.Builder(
      name = "subdivision_id",
      type = GraphQLID.type
    )
    .build()
  )

  private val __community_promotions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = CommunityPromotions.type.list().notNull()
    )
    .selections(__results)
    .build()
  )

  /**
   * The single argument named query takes its value from the operation variable subdivisions when
   * the query runs. community_promotions is non-null, and its results list is non-null but may
   * hold null items.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "community_promotions",
      type = CommunityPromotionsResponse.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "query",
          value = CompiledVariable("subdivisions")
        )
        .build()
      )
    )
    .selections(__community_promotions)
    .build()
  )
}
