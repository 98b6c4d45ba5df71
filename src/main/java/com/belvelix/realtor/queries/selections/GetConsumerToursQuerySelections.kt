/*
 * Describes the response shape of the consumer's tours: consumer, then a non-null list of non-null
 * tours, each with scalar details and an optional hero listing reduced to its property ID. The
 * lists are declared leaf first because object properties initialize in declaration order, and
 * only __root is public.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.Date
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.RmnTour

object GetConsumerToursQuerySelections {
  private val __hero_listing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * id, created_at, date and stops are non-null, so each tour must carry them. deleted_at and
   * hero_listing are nullable, so a tour with no deletion time or no hero listing still fits.
   */
  private val __rmn_tours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "created_at",
      type = DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "date",
      type = Date.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "deleted_at",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "stops",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hero_listing",
      type = Home.type
    )
    .selections(__hero_listing)
    .build()
  )

  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rmn_tours",
      type = RmnTour.type.notNull().list().notNull()
    )
    .selections(__rmn_tours)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type
    )
    .selections(__consumer)
    .build()
  )
}
