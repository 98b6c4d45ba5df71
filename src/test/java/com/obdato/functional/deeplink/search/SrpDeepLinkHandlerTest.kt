/*
 * Builds SrpDeepLinkHandler with a registry of the rentals root and city path processors, the
 * street processor passed separately, and the query processor. It then checks that an apartments
 * link for a city becomes a for-rent search of that city, and that a rental details link is not
 * handled at all.
 */
package com.obdato.functional.deeplink.search

import android.app.Application
import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.search.srp.processor.PathProcessorRegistry
import com.obdato.functional.deeplink.search.srp.processor.RentalsRootPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpQueryProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.CityPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.StreetPathProcessor
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A search page link becomes the search it names (place and rent/buy). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SrpDeepLinkHandlerTest {

    private val handler = SrpDeepLinkHandler(
        PathProcessorRegistry(setOf(RentalsRootPathProcessor(), CityPathProcessor()), StreetPathProcessor()),
        SrpQueryProcessor(),
    )

    @Test
    fun aRentalsLinkSearchesItsCityForRent() {
        val uri = Uri.parse("https://www.obdato.com/apartments/San-Jose_CA")

        val input = (handler.parse(uri) as DeepLinkParseResult.SRP).data as SearchInput

        // The segment "San-Jose_CA" yields the city "San Jose", so the hyphen is read as a space
        // and the part after the underscore is left out of the city.
        assertEquals("San Jose", input.location.locationInfo.city)
        assertEquals(SearchPropertyStatus.FOR_RENT, input.filters.searchPropertyStatusMode)
    }

    @Test
    fun aRentalDetailLinkIsNotASearch() {
        assertFalse(handler.canHandle(Uri.parse("https://www.obdato.com/rentals/details/123")))
    }
}
