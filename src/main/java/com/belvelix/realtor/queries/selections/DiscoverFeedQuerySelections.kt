/*
 * Declares the Apollo compiled selection tree for a feed query. It has one top-level field,
 * for_you_feeds_location_fallback, whose query argument comes from the operation variable of the
 * same name. Below it are six sections: new listings, open houses, price-reduced homes, market
 * trends, neighborhood stats and news articles. Each field's subfields live in a private list that
 * the parent attaches with selections(), so the tree is built bottom-up and each list must be
 * declared before the list that uses it. The three listing sections request home records with
 * separate, mostly matching field lists. They pull shared address and description fields in
 * through the AddressDetails and HomeDescription fragment selections.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.AddressDetailsSelections
import com.belvelix.realtor.fragment.selections.HomeDescriptionSelections
import com.belvelix.realtor.type.ConsumerCriteria
import com.belvelix.realtor.type.ConsumerCriteriaIntRange
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.ForYouDominantZip
import com.belvelix.realtor.type.ForYouHistoricalTrend
import com.belvelix.realtor.type.ForYouMarketTrendStats
import com.belvelix.realtor.type.ForYouNeighborhoodStats
import com.belvelix.realtor.type.ForYouNeighborhoodStatsListResult
import com.belvelix.realtor.type.ForYouNewsArticle
import com.belvelix.realtor.type.ForYouNewsArticlesResult
import com.belvelix.realtor.type.ForYouPropertyListResult
import com.belvelix.realtor.type.ForYouSchoolsStats
import com.belvelix.realtor.type.ForYouSearchResult
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HomeOpenHouse
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.SearchHome

object DiscoverFeedQuerySelections {
  /**
   * Photo subfield for new listings; only href is requested, and the photo object itself may be
   * null.
   */
  private val __primary_photo: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "href",
    type = GraphQLString.type
  ).build())

  /**
   * Fields read for each home in new_listings. __typename is required because the runtime compares
   * it with each fragment's possibleTypes to decide whether that fragment's fields apply; both
   * fragments here match only SearchHome. property_id is the only other non-null field.
   */
  private val __results: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
    name = "property_id",
    type = GraphQLID.type.notNull()
  ).build(), CompiledField.Builder(
    name = "listing_id",
    type = GraphQLID.type
  ).build(), CompiledField.Builder(
    name = "status",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "href",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "list_price",
    type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
    name = "list_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "last_update_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "primary_photo",
    type = HomePhoto.type
  ).selections(__primary_photo).build(), CompiledFragment.Builder(
    typeCondition = "SearchHome",
    possibleTypes = listOf("SearchHome")
  ).selections(AddressDetailsSelections.__root).build(), CompiledFragment.Builder(
    typeCondition = "SearchHome",
    possibleTypes = listOf("SearchHome")
  ).selections(HomeDescriptionSelections.__root).build(), CompiledField.Builder(
    name = "last_update_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "last_status_change_date",
    type = DateTime.type
  ).build())

  /**
   * results is a nullable list of nullable homes, so both the whole list and any single entry may
   * be null.
   */
  private val __new_listings: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "results",
    type = SearchHome.type.list()
  ).selections(__results).build())

  /**
   * Same single href field as __primary_photo, kept as its own list because each results block
   * attaches its own photo selection.
   */
  private val __primary_photo1: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "href",
    type = GraphQLString.type
  ).build())

  /**
   * Open-house window for each home. Every field is nullable, including time_zone and the dst
   * flag, so missing values arrive as null.
   */
  private val __open_houses1: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "start_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "end_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "description",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "time_zone",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "dst",
    type = GraphQLBoolean.type
  ).build())

  /**
   * Same home fields as __results, but it adds open_houses and omits last_status_change_date, so
   * each home in this section carries its showing windows.
   */
  private val __results1: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
    name = "property_id",
    type = GraphQLID.type.notNull()
  ).build(), CompiledField.Builder(
    name = "listing_id",
    type = GraphQLID.type
  ).build(), CompiledField.Builder(
    name = "status",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "href",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "list_price",
    type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
    name = "list_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "last_update_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "primary_photo",
    type = HomePhoto.type
  ).selections(__primary_photo1).build(), CompiledFragment.Builder(
    typeCondition = "SearchHome",
    possibleTypes = listOf("SearchHome")
  ).selections(AddressDetailsSelections.__root).build(), CompiledFragment.Builder(
    typeCondition = "SearchHome",
    possibleTypes = listOf("SearchHome")
  ).selections(HomeDescriptionSelections.__root).build(), CompiledField.Builder(
    name = "open_houses",
    type = HomeOpenHouse.type.list()
  ).selections(__open_houses1).build(), CompiledField.Builder(
    name = "last_update_date",
    type = DateTime.type
  ).build())

  /**
   * Attaches __results1 as the results of the open_houses section; this list sits one level above
   * the open_houses field nested inside each home.
   */
  private val __open_houses: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "results",
    type = SearchHome.type.list()
  ).selections(__results1).build())

  /**
   * This list and the three range lists after it each select the same nullable max and min
   * integers. They stay separate because each ConsumerCriteriaIntRange field in
   * __consumer_criteria attaches its own list.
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

  private val __list_price2: List<CompiledSelection> = listOf(CompiledField.Builder(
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

  /**
   * Criteria ranges returned only with the price-reduced section: baths, beds, list price and
   * square footage, where any range or bound may be null.
   */
  private val __consumer_criteria: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "baths",
    type = ConsumerCriteriaIntRange.type
  ).selections(__baths).build(), CompiledField.Builder(
    name = "beds",
    type = ConsumerCriteriaIntRange.type
  ).selections(__beds).build(), CompiledField.Builder(
    name = "list_price",
    type = ConsumerCriteriaIntRange.type
  ).selections(__list_price2).build(), CompiledField.Builder(
    name = "sqft",
    type = ConsumerCriteriaIntRange.type
  ).selections(__sqft).build())

  /**
   * Location summary for the price-reduced section, made of city, state and county, each nullable.
   */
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
   * Photo href for price-reduced homes, kept separate like the other two photo lists.
   */
  private val __primary_photo2: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "href",
    type = GraphQLString.type
  ).build())

  /**
   * Adds price_reduced_amount (a float) and price_reduced_date to the shared home fields, so each
   * price-reduced home carries the size and date of its drop.
   */
  private val __results2: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
    name = "property_id",
    type = GraphQLID.type.notNull()
  ).build(), CompiledField.Builder(
    name = "listing_id",
    type = GraphQLID.type
  ).build(), CompiledField.Builder(
    name = "status",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "href",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "list_price",
    type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
    name = "list_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "last_update_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "price_reduced_amount",
    type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
    name = "price_reduced_date",
    type = DateTime.type
  ).build(), CompiledField.Builder(
    name = "primary_photo",
    type = HomePhoto.type
  ).selections(__primary_photo2).build(), CompiledFragment.Builder(
    typeCondition = "SearchHome",
    possibleTypes = listOf("SearchHome")
  ).selections(AddressDetailsSelections.__root).build(), CompiledFragment.Builder(
    typeCondition = "SearchHome",
    possibleTypes = listOf("SearchHome")
  ).selections(HomeDescriptionSelections.__root).build(), CompiledField.Builder(
    name = "last_update_date",
    type = DateTime.type
  ).build())

  /**
   * Of the three listing sections, only price_reduced also requests consumer_criteria and
   * dominant_zip next to its results.
   */
  private val __price_reduced: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "consumer_criteria",
    type = ConsumerCriteria.type
  ).selections(__consumer_criteria).build(), CompiledField.Builder(
    name = "dominant_zip",
    type = ForYouDominantZip.type
  ).selections(__dominant_zip).build(), CompiledField.Builder(
    name = "results",
    type = SearchHome.type.list()
  ).selections(__results2).build())

  /**
   * One entry per month of median listing price history. Month and year are separate nullable
   * integers, so a consumer must combine them to order or label the entries.
   */
  private val __historical_trends: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "home_median_listing_price",
    type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
    name = "month",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "year",
    type = GraphQLInt.type
  ).build())

  /**
   * Market trends return a current median listing price, a text snippet and the history list built
   * from __historical_trends.
   */
  private val __market_trends: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "home_median_listing_price",
    type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
    name = "snippet",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "historical_trends",
    type = ForYouHistoricalTrend.type.list()
  ).selections(__historical_trends).build())

  /**
   * School summary for a neighborhood: a count plus the lowest and highest rating, all nullable
   * integers.
   */
  private val __schools: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "count",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "rating_max",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "rating_min",
    type = GraphQLInt.type
  ).build())

  /**
   * Stats for each neighborhood. boundary is a GeoJSON scalar with no subselection, so it arrives
   * as one value rather than as nested fields.
   */
  private val __results3: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "boundary",
    type = GeoJSON.type
  ).build(), CompiledField.Builder(
    name = "city",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "for_sale_count",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "home_median_days_on_market",
    type = GraphQLInt.type
  ).build(), CompiledField.Builder(
    name = "home_median_listing_price",
    type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
    name = "neighborhood",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "schools",
    type = ForYouSchoolsStats.type
  ).selections(__schools).build(), CompiledField.Builder(
    name = "state_code",
    type = GraphQLString.type
  ).build())

  /**
   * results is a nullable list of nullable neighborhood entries, each read with __results3.
   */
  private val __neighborhoods: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "results",
    type = ForYouNeighborhoodStats.type.list()
  ).selections(__results3).build())

  /**
   * Article fields are all nullable strings. This includes pub_date, which is requested as a plain
   * string rather than as DateTime.
   */
  private val __articles: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "id",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "image",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "ios_link",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "pub_date",
    type = GraphQLString.type
  ).build(), CompiledField.Builder(
    name = "title",
    type = GraphQLString.type
  ).build())

  /**
   * articles is a nullable list, so an empty or missing news section does not affect the other
   * sections.
   */
  private val __news_articles: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "articles",
    type = ForYouNewsArticle.type.list()
  ).selections(__articles).build())

  /**
   * The six sections are all nullable objects. Under GraphQL null rules, a failure inside one
   * section nulls only that section instead of the whole feed.
   */
  private val __for_you_feeds_location_fallback: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = "new_listings",
    type = ForYouPropertyListResult.type
  ).selections(__new_listings).build(), CompiledField.Builder(
    name = "open_houses",
    type = ForYouPropertyListResult.type
  ).selections(__open_houses).build(), CompiledField.Builder(
    name = "price_reduced",
    type = ForYouPropertyListResult.type
  ).selections(__price_reduced).build(), CompiledField.Builder(
    name = "market_trends",
    type = ForYouMarketTrendStats.type
  ).selections(__market_trends).build(), CompiledField.Builder(
    name = "neighborhoods",
    type = ForYouNeighborhoodStatsListResult.type
  ).selections(__neighborhoods).build(), CompiledField.Builder(
    name = "news_articles",
    type = ForYouNewsArticlesResult.type
  ).selections(__news_articles).build())

  /**
   * query is a CompiledVariable, so its value is looked up from the operation's variables when the
   * field is resolved, and the field's cache entry depends on that value.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "for_you_feeds_location_fallback",
    type = ForYouSearchResult.type
  ).arguments(listOf(CompiledArgument.Builder(
    name = "query",
    value = CompiledVariable("query")
  ).build())).selections(__for_you_feeds_location_fallback).build())}
