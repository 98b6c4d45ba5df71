package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import java.util.Date

// This file shows part of the class GetListingDetailQuery: four nested data holders for
// estimate values and listing flags. Members used here and declared in other parts:
//   fun component1(): String
//   fun component2(): String
//   fun component3(): String
//   class Current_value
//   class Forecast_value
//   class Historical_value
class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {

    data class Estimate1(
        val estimate: Int?,
        val date: Date?,
    )

    /**
     * Same shape as Estimate1 but a distinct type, so the two never compare equal even with
     * matching fields.
     */
    data class Estimate2(
        val estimate: Int?,
        val date: Date?,
    )

    /**
     * A null list and an empty list are different values here.
     */
    data class Estimates(
        val current_values: List<Current_value>?,
        val historical_values: List<Historical_value>?,
        val forecast_values: List<Forecast_value>?,
    )

    /**
     * Each flag is a nullable Boolean, so null means unset rather than false; equality compares
     * all fourteen fields.
     */
    data class Flags(
        val is_contingent: Boolean?,
        val is_new_construction: Boolean?,
        val is_pending: Boolean?,
        val is_foreclosure: Boolean?,
        val is_deal_available: Boolean?,
        val is_subdivision: Boolean?,
        val is_plan: Boolean?,
        val is_price_reduced: Boolean?,
        val is_new_listing: Boolean?,
        val is_coming_soon: Boolean?,
        val is_usda_eligible: Boolean?,
        val is_auction: Boolean?,
        val is_non_deeded: Boolean?,
        val is_fractionally_owned: Boolean?,
    )

}
