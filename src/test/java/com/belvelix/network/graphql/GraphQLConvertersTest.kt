/*
 * Parses JSON strings with HomeSearchQuery's parseJsonResponse into the query's data class, then
 * hands that data and an offset to toSearchResponse and checks the resulting fields. A separate
 * test builds a GeoJSON-shaped map, turns it into a points string with toPolygonPoints and reads
 * that string back with parseLatLongPoints.
 */
package com.belvelix.network.graphql

import android.app.Application
import com.apollographql.apollo3.api.parseJsonResponse
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.type.HomeSearchCriteria
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A home search answer, read by the query's own adapter as the network layer reads it, becomes
 * the search response the results screens list: counts, and each listing's id, price, address,
 * flags and rank from the offset. A drawn MultiPolygon's rings become one points string that parses back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GraphQLConvertersTest {

    /**
     * One query is shared by the tests. The offset each test passes to toSearchResponse is given
     * separately: 250 in the first test and 0 in the others.
     */
    private val query = HomeSearchQuery(HomeSearchCriteria(), limit = 50, offset = 250, boundary = false, rdcAbTestDisabled = null)

    @Test
    fun aHomeSearchAnswerBecomesRankedListings() {
        val data = query.parseJsonResponse(
            """{"data":{"home_search":{"count":1,"total":40,"results":[{"__typename":"SearchHome",
            "property_id":"P1","listing_id":"L1","status":"for_sale","list_price":450000,
            "location":{"neighborhoods":[{"name":"Downtown"}],"address":{"line":"12 Main St","city":"Austin",
            "state_code":"TX","postal_code":"78701"}},"flags":{"is_pending":true,"is_new_listing":true}}]}}}"""
        ).data

        // The offset 250 passed here is what the ranks below are counted from.
        val response = toSearchResponse(data, 250)

        // returned_rows comes from count and matching_rows from total.
        assertEquals(listOf(1, 40), listOf(response.returned_rows, response.matching_rows))
        val listing = response.listings.single()
        assertEquals(listOf("P1", "L1"), listOf(listing.property_id, listing.listing_id))
        // The raw 450000 is shown with a dollar sign and a thousands separator.
        assertEquals("$450,000", listing.price)
        assertEquals(450000, listing.price_raw)
        // The street line, " in " and the first neighborhood come first, followed by city, state
        // code and postal code joined by commas.
        assertEquals("12 Main St in Downtown, Austin, TX, 78701", listing.address)
        assertTrue(listing.is_pending && listing.is_new_listing)
        assertFalse(listing.is_foreclosure)
        // Rank 251 is the first result counted on from the offset 250.
        assertEquals(listOf(3, 251), listOf(listing.page_no, listing.rank))
    }

    @Test
    fun aNullResultIsLeftOutAndTheOtherListingsKept() {
        // The results array starts with a null entry before a listing that has no price or
        // address.
        val data = query.parseJsonResponse(
            """{"data":{"home_search":{"count":1,"total":1,"results":[null,{"__typename":"SearchHome",
            "property_id":"P1","listing_id":"L1","status":"for_sale"}]}}}"""
        ).data

        // The null entry is dropped, and the sparse listing still converts.
        assertEquals(listOf("P1"), toSearchResponse(data, 0).listings.map { it.property_id })
    }

    @Test
    fun aRentalRangeShowsItsLowestRentAndBedsRange() {
        // A rental has a list_price of 1800 and a range from 1500 to 2100, with beds from 0 to 2.
        val data = query.parseJsonResponse(
            """{"data":{"home_search":{"count":1,"total":1,"results":[{"__typename":"SearchHome",
            "property_id":"R1","status":"for_rent","list_price":1800,"list_price_min":1500,"list_price_max":2100,
            "description":{"beds_min":0,"beds_max":2}}]}}}"""
        ).data

        val listing = toSearchResponse(data, 0).listings.single()

        // The range minimum, not list_price, is shown, followed by "+/mo".
        assertEquals("$1,500+/mo", listing.price)
        assertEquals(1500, listing.price_raw)
        // A bed minimum of 0 is shown as "Studio".
        assertEquals("Studio-2", listing.beds)
    }

    @Test
    fun aDrawnMultiPolygonWithTwoRingsGivesOneReadablePointsList() {
        // One polygon holds two rings of two points each, with every point given longitude first,
        // as GeoJSON does.
        val boundary = linkedMapOf<String, Any?>(
            "type" to "MultiPolygon",
            "coordinates" to arrayListOf(arrayListOf(
                arrayListOf(arrayListOf(-97.7, 30.2), arrayListOf(-97.6, 30.3)),
                arrayListOf(arrayListOf(-97.5, 30.4), arrayListOf(-97.4, 30.5))
            ))
        )

        val points = toPolygonPoints(boundary)

        // Each point is flipped to (latitude,longitude), and the two rings are joined into one
        // parenthesised list.
        assertEquals("((30.2,-97.7),(30.3,-97.6),(30.4,-97.5),(30.5,-97.4))", points)
        // The string reads back as four points, one for each point across both rings.
        assertEquals(4, parseLatLongPoints(points).size)
    }
}
