/*
 * Describes the field tree of the rentals tour-dates query as Apollo compiled selections, which
 * lets the runtime walk a response or the normalized cache without the query text. __root holds
 * the one top-level field. Its property_id argument is filled from the operation's propertyId
 * variable. Each nested field attaches the private list of its own subfields. Object properties
 * initialize top to bottom, so every list must stay declared above the list that nests it.
 */
package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsScheduleTourAvailabilityDate
import com.belvelix.realtor.type.RentalsScheduleTourAvailabilityTime
import com.belvelix.realtor.type.RentalsScheduleTourData
import com.belvelix.realtor.type.RentalsScheduleTourDates
import com.belvelix.realtor.type.TimeZoneInfo

object RentalsScheduleTourDatesGetQuerySelections {
  private val __timezone_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "abbreviation",
      type = GraphQLString.type
    ).build())

  /**
   * start_time is non-null but showing_id may be null, so a slot can come back with a time and no
   * showing identifier.
   */
  private val __available_times: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "start_time",
      type = DateTime.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "showing_id",
      type = GraphQLID.type
    ).build())

  /**
   * available_times is a non-null list of non-null time objects, so neither the list nor any slot
   * in it may be null; tour_date is also required.
   */
  private val __available_dates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available_times",
      type = RentalsScheduleTourAvailabilityTime.type.notNull().list().notNull()
    ).selections(__available_times).build(), 
    CompiledField.Builder(
      name = "tour_date",
      type = DateTime.type.notNull()
    ).build())

  private val __rentals_schedule_tour_data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timezone_info",
      type = TimeZoneInfo.type
    ).selections(__timezone_info).build(), 
    CompiledField.Builder(
      name = "available_dates",
      type = RentalsScheduleTourAvailabilityDate.type.notNull().list().notNull()
    ).selections(__available_dates).build())

  private val __rentals_schedule_tour_dates_get: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "rentals_schedule_tour_data",
      type = RentalsScheduleTourData.type
    ).selections(__rentals_schedule_tour_data).build())

  /**
   * The argument refers to a variable rather than a literal, so one selection serves every
   * property, and each propertyId value yields its own field entry in the normalized cache.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "rentals_schedule_tour_dates_get",
    type = RentalsScheduleTourDates.type
  ).arguments(listOf(CompiledArgument.Builder(
    name = "property_id",
    value = CompiledVariable("propertyId")
  ).build())).selections(__rentals_schedule_tour_dates_get).build())}
