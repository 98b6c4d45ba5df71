/*
 * Declares a reduced Apollo selection tree on the same for_you_feeds_location_fallback field and
 * query variable as DiscoverFeedQuerySelections. It asks only for the price_reduced section's
 * consumer criteria and dominant ZIP location, with no home records. Each level is a private list
 * attached to its parent with selections(). Each list is declared before the list that uses it,
 * since object properties initialize in order.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.ConsumerCriteria
import com.belvelix.realtor.type.ConsumerCriteriaIntRange
import com.belvelix.realtor.type.ForYouDominantZip
import com.belvelix.realtor.type.ForYouPropertyListResult
import com.belvelix.realtor.type.ForYouSearchResult
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString

object DomGeoQuerySelections {
  /**
   * This list and the next three each select nullable max and min integers and are attached
   * separately to baths, beds, list_price and sqft.
   */
  private val __baths: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "max",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "min",
    type = GraphQLInt.type
  ).build())

  private val __beds: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "max",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "min",
    type = GraphQLInt.type
  ).build())

  private val __list_price: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "max",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "min",
    type = GraphQLInt.type
  ).build())

  private val __sqft: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "max",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "min",
    type = GraphQLInt.type
  ).build())

  private val __consumer_criteria: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "baths",
    type = ConsumerCriteriaIntRange.type
  ).selections(__baths).build(), CompiledField.Builder(
    name = "beds",
    type = ConsumerCriteriaIntRange.type
  ).selections(__beds).build(), CompiledField.Builder(
    name = "list_price",
    type = ConsumerCriteriaIntRange.type
  ).selections(__list_price).build(), CompiledField.Builder(
    name = "sqft",
    type = ConsumerCriteriaIntRange.type
  ).selections(__sqft).build())

  private val __dominant_zip: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "city",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "state",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "county",
    type = GraphQLString.type
  ).build())

  /**
   * Unlike the discover feed version, this section has no results field, so only criteria and
   * location come back.
   */
  private val __price_reduced: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "consumer_criteria",
    type = ConsumerCriteria.type
  ).selections(__consumer_criteria).build(), CompiledField.Builder(
    name = "dominant_zip",
    type = ForYouDominantZip.type
  ).selections(__dominant_zip).build())

  private val __for_you_feeds_location_fallback: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "price_reduced",
    type = ForYouPropertyListResult.type
  ).selections(__price_reduced).build())

  /**
   * The root field and argument match DiscoverFeedQuerySelections.__root. With the same query
   * value, both operations address the same field entry in the normalized cache, and each fills in
   * its own subfields.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "for_you_feeds_location_fallback",
    type = ForYouSearchResult.type
  ).arguments(listOf(CompiledArgument.Builder(
    name = "query",
    value = CompiledVariable("query")
  ).build())).selections(__for_you_feeds_location_fallback).build())}
