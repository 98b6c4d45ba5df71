/*
 * Maps raw sort-field strings to enum constants for the Apollo client, and back through rawValue.
 * The companion exposes the schema enum type, the declared constants and a lookup that never
 * fails, falling back to UNKNOWN__. Each constant's name is spelled exactly as its raw value, so
 * name and rawValue agree for every field.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the string compared on lookup. Name and rawValue match for every constant, including
 * UNKNOWN__.
 */
enum class SearchSortField(
  val rawValue: String,
) {
  active_listing_count("active_listing_count"),
  availability_date("availability_date"),
  baths("baths"),
  beds("beds"),
  clicks_total_past_14_days("clicks_total_past_14_days"),
  community_price_per_lead("community_price_per_lead"),
  completeness("completeness"),
  contract_date("contract_date"),
  home_phrases_score("home_phrases_score"),
  home_type("home_type"),
  last_status_change_date("last_status_change_date"),
  last_update_date("last_update_date"),
  list_date("list_date"),
  list_price("list_price"),
  listing_id("listing_id"),
  lot_sqft("lot_sqft"),
  move_in_date("move_in_date"),
  nhc_year_built_sort_tier("nhc_year_built_sort_tier"),
  open_house_date("open_house_date"),
  pending_date("pending_date"),
  photo_count("photo_count"),
  price_reduced_date("price_reduced_date"),
  priority_score("priority_score"),
  prop_type("prop_type"),
  revenue_per_lead("revenue_per_lead"),
  selling_agent_or_advertiser_name("selling_agent_or_advertiser_name"),
  sold_date("sold_date"),
  sold_date_unsuppressed("sold_date_unsuppressed"),
  sold_price("sold_price"),
  sold_price_unsuppressed("sold_price_unsuppressed"),
  sponsored_ad_tier("sponsored_ad_tier"),
  sqft("sqft"),
  street_name("street_name"),
  target_location("target_location"),
  when_indexed("when_indexed"),
  year_built("year_built"),
  /**
   * Fallback for any string the lookup cannot match. It is absent from type and knownValues, so it
   * is not one of the declared schema values.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists the 36 declared raw values in the same order as the constants. A constant added above
     * without a matching entry here would be missing from the schema type.
     */
    val type: EnumType = EnumType(
      name = "SearchSortField",
      values = listOf(
          "active_listing_count",
          "availability_date",
          "baths",
          "beds",
          "clicks_total_past_14_days",
          "community_price_per_lead",
          "completeness",
          "contract_date",
          "home_phrases_score",
          "home_type",
          "last_status_change_date",
          "last_update_date",
          "list_date",
          "list_price",
          "listing_id",
          "lot_sqft",
          "move_in_date",
          "nhc_year_built_sort_tier",
          "open_house_date",
          "pending_date",
          "photo_count",
          "price_reduced_date",
          "priority_score",
          "prop_type",
          "revenue_per_lead",
          "selling_agent_or_advertiser_name",
          "sold_date",
          "sold_date_unsuppressed",
          "sold_price",
          "sold_price_unsuppressed",
          "sponsored_ad_tier",
          "sqft",
          "street_name",
          "target_location",
          "when_indexed",
          "year_built"
        )
    )

    /**
     * Returns a new array on each call, holding the 36 declared constants in declaration order,
     * without UNKNOWN__.
     */
    fun knownValues(): Array<SearchSortField> = arrayOf(
          active_listing_count,
          availability_date,
          baths,
          beds,
          clicks_total_past_14_days,
          community_price_per_lead,
          completeness,
          contract_date,
          home_phrases_score,
          home_type,
          last_status_change_date,
          last_update_date,
          list_date,
          list_price,
          listing_id,
          lot_sqft,
          move_in_date,
          nhc_year_built_sort_tier,
          open_house_date,
          pending_date,
          photo_count,
          price_reduced_date,
          priority_score,
          prop_type,
          revenue_per_lead,
          selling_agent_or_advertiser_name,
          sold_date,
          sold_date_unsuppressed,
          sold_price,
          sold_price_unsuppressed,
          sponsored_ad_tier,
          sqft,
          street_name,
          target_location,
          when_indexed,
          year_built
        )

    /**
     * Linear scan over values(), which also includes UNKNOWN__. "sqft" returns sqft, but "SQFT"
     * returns UNKNOWN__ because matching is case-sensitive. The raw string "UNKNOWN__" itself also
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SearchSortField = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
