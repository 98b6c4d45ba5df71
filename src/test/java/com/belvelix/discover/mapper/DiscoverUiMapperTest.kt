/*
 * Builds a Discover feed in which home 1 is both a new listing and a price reduction, home 2 is
 * reduced but has an empty photo, and home 3 is an open house the user has viewed. The feed is run
 * through DiscoverUiMapper once. The assertions then trace the mapper's rules for latest updates
 * one at a time: a single card per home, the photo filter, the viewed flag, price formatting and
 * the address line. Last, they check that the reductions section keeps both reduced homes.
 */
package com.belvelix.discover.mapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.discover.domain.model.AddressDetails
import com.belvelix.discover.domain.model.DiscoverFeed
import com.belvelix.discover.domain.model.DiscoverPriceReduced
import com.belvelix.discover.domain.model.HistoricalTrend
import com.belvelix.discover.domain.model.MarketTrends
import com.belvelix.discover.domain.model.NewListing
import com.belvelix.discover.domain.model.OpenHouse
import com.belvelix.discover.domain.model.PriceReduced
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.common.ui.components.uimodels.LatestUpdateUiModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.viewed_properties.domain.model.ViewedProperty
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/**
 * The Discover feed becomes its sections' models. Latest updates merge new, reduced and open-house
 * listings, keep one card a home (the new-listing one first), drop those without a photo and mark
 * the viewed; the reductions section lists every reduced home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverUiMapperTest {

    /**
     * One address is shared by every listing; the expected address line is built from street,
     * city, state code and postal code.
     */
    private val address = AddressDetails("Austin", "USA", "12 Main St", "78701", "TX", "Texas")

    @Test
    fun theFeedBecomesLatestUpdatesWithOneCardAHome() {
        val mapper = DiscoverUiMapper(
            RDCTrackerManager(ApplicationProvider.getApplicationContext()),
            unused<GetFeatureFlagEnabledUseCase>(mapOf("invoke" to false)),
        )
        // Home 1 is new at 300,000 with a.jpg and reduced to 295,000 with b.jpg; home 2 is reduced
        // with an empty photo string; home 3 is an open house with no dates.
        val feed = DiscoverFeed(
            newListing = listOf(NewListing("1", "10", "for_sale", null, 300000.0, null, null, "a.jpg", null, address, null)),
            openHouses = listOf(OpenHouse("3", "30", "for_sale", null, 200000.0, null, null, "c.jpg", emptyList(), address, null)),
            priceReduced = DiscoverPriceReduced(null, null, listOf(
                PriceReduced("1", "10", "for_sale", null, 295000.0, null, null, 5000.0, null, "b.jpg", address, null),
                PriceReduced("2", "20", "for_sale", null, 150000.0, null, null, 1000.0, null, "", address, null),
            )),
            marketTrends = MarketTrends(250000.0, "Prices are steady", listOf(HistoricalTrend(250000.0, 1, 2024))),
            neighborhoods = emptyList(), articles = emptyList(), resources = emptyList(),
        )

        // The viewed list names home 3 by property id "3" and listing id "30", so only that card
        // should come back flagged; the trailing lambda is empty.
        val model = mapper.toDiscoverSectionUiModel(feed, listOf(ViewedProperty(PropertyIndex("3", "30"), 1)), emptyList()) {}

        // Every latest-update item is cast to PropertyItem, so any other item type fails the test
        // with a ClassCastException.
        val updates = model.latestUpdates.map { (it as LatestUpdateUiModel.PropertyItem).property }
        // The order is 1, then 3: home 1 keeps its new-listing card over its reduced one, and home
        // 2 is dropped for its empty photo.
        assertEquals(listOf("1", "3"), updates.map { it.propertyId })
        // Prices carry a dollar sign and thousands separators with no cents, so 300000.0 becomes
        // $300,000; that is the new-listing price, not the reduced 295,000.
        assertEquals(listOf("$300,000", "$200,000"), updates.map { it.price })
        // Both priceReduced values are 0.0 because neither of the kept cards came from the
        // reductions list.
        assertEquals(listOf(0.0, 0.0), updates.map { it.priceReduced })
        assertEquals(listOf(false, true), updates.map { it.viewed })
        assertEquals("12 Main St, Austin, TX 78701", updates[0].address)
        // The reductions section is not filtered by photo, so home 2 stays listed despite its
        // empty image.
        assertEquals(listOf("1", "2"), model.reducedListings.map { it.propertyId })
    }
}
