package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import com.belvelix.realtor.type.FloorplanKind

// Nested data holders for the listing detail response (floorplan, current home value,
// data wrapper and description).
data class GetListingDetailQuery(
    val property_id: String,
    val listing_id: String?,
    val listing_type: String?
) : Query<GetListingDetailQuery.Data> {
    /**
     * Root of the response. Implementing Query.Data ties it to this query's type parameter, and a
     * null home leaves every nested holder absent.
     */
    data class Data(val home: Home?) : Query.Data

    data class Current_value(
        val source: Source1?,
        val estimate: Int?,
        val isbest_homevalue: Boolean?
    )

    /**
     * Every field is nullable, so a value missing from the response reads as null and callers must
     * check each one.
     */
    data class Description(
        val baths_consolidated: String?,
        val baths: Double?,
        val baths_min: Double?,
        val baths_max: Double?,
        val heating: String?,
        val cooling: String?,
        val beds: Int?,
        val beds_min: Int?,
        val beds_max: Int?,
        val fireplace: String?,
        val garage: Int?,
        val garage_min: Int?,
        val garage_max: Int?,
        val pool: String?,
        val sqft: Double?,
        val sqft_min: Double?,
        val sqft_max: Double?,
        val styles: List<String?>?,
        val lot_sqft: Double?,
        val units: Int?,
        val stories: Int?,
        val type: String?,
        val text: String?,
        val year_built: Int?,
        val name: String?,
    )

    /**
     * type holds the FloorplanKind enum rather than a raw string.
     */
    data class Cubicasa_floorplan(
        val href: String?,
        val type: FloorplanKind?,
        val thumbnail_url: String?,
    )
}
