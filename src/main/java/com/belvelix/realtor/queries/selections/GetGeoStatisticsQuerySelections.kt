/*
 * Describes, as a tree of Apollo compiled selections, what a geo statistics query requests. At the
 * top is a geo lookup chosen by seven location arguments, each bound to an operation variable.
 * Below it are that place's statistics grouped by property type, and inside the housing market the
 * median rent plus a median listing price for each property-type group. Each private list holds
 * the children of one field in a list declared after it. They must stay in this child-first order,
 * because Kotlin initializes object properties top to bottom and a parent would otherwise capture
 * a list that is not yet set.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.Geo
import com.belvelix.realtor.type.GeoStatistics
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.GroupTypeAttributes
import com.belvelix.realtor.type.HousingMarket
import com.belvelix.realtor.type.HousingMarketPropertyType

public object GetGeoStatisticsQuerySelections {
  /**
   * Leaf of the tree: each group's attributes yield only median_listing_price, a nullable float.
   */
  private val __attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "median_listing_price",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * One group per property type: its type name and its attributes.
   */
  private val __by_prop_type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attributes",
      type = GroupTypeAttributes.type 
    ).selections(__attributes)
    .build()
  )

  /**
   * by_prop_type reads its type argument from the by_prop_type variable, so one tree serves any
   * property-type filter. The list() wrapper marks a nullable list of nullable groups.
   */
  private val __housing_market: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "by_prop_type",
      type = HousingMarketPropertyType.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder("type",
          CompiledVariable("by_prop_type")
        ).build()
      )
    )
    .selections(__by_prop_type)
    .build(),
    CompiledField.Builder(
      name = "median_rent_price",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * housing_market adds a level of nesting only.
   */
  private val __geo_statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "housing_market",
      type = HousingMarket.type 
    ).selections(__housing_market)
    .build()
  )

  /**
   * group_by is a literal rather than a variable, so every request built from this tree groups by
   * property_type.
   */
  private val __geo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type 
    ).arguments(
      listOf(
        CompiledArgument.Builder("group_by",
          "property_type"
        ).build()
      )
    )
    .selections(__geo_statistics)
    .build()
  )

  /**
   * Only public list and top of the tree. Each geo argument is bound by name to the operation
   * variable with the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "geo",
      type = Geo.type 
    ).arguments(
      listOf(
        CompiledArgument.Builder("city",
          CompiledVariable("city")
        ).build(),
        CompiledArgument.Builder("county",
          CompiledVariable("county")
        ).build(),
        CompiledArgument.Builder("geo_type",
          CompiledVariable("geo_type")
        ).build(),
        CompiledArgument.Builder("neighborhood",
          CompiledVariable("neighborhood")
        ).build(),
        CompiledArgument.Builder("postal_code",
          CompiledVariable("postal_code")
        ).build(),
        CompiledArgument.Builder("state",
          CompiledVariable("state")
        ).build(),
        CompiledArgument.Builder("state_code",
          CompiledVariable("state_code")
        ).build()
      )
    )
    .selections(__geo)
    .build()
  )
}
