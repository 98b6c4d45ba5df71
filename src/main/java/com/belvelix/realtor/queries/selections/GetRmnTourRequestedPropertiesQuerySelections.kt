/*
 * Lists the fields the tour-requested properties query reads, starting from the nullable consumer,
 * with its id and its list of homes. For each home it reads the property_id plus an optional
 * listing_id and status. __root nests __consumer, which nests the home fields, and the query takes
 * no arguments.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home

public object GetRmnTourRequestedPropertiesQuerySelections {
  private val __rmn_tour_requested_properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build()
  )

  /**
   * rmn_tour_requested_properties is [Home!]!, so the list is always present and has no null
   * entries. Inside each home, only property_id is required.
   */
  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rmn_tour_requested_properties",
      type =
          Home.type.notNull().list().notNull()
    ).selections(__rmn_tour_requested_properties).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type
    ).selections(__consumer).build()
  )
}
