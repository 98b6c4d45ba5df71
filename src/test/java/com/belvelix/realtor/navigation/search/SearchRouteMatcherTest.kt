/*
 * Checks SearchRouteMatcherImpl through a router holding only that matcher. Web links are passed
 * to findTarget, which returns the matched target or null. A plain search path gives the default
 * parameters. A rentals link with map options gives MapOptionsNavigationParameters. A detail page
 * gives no target at all.
 */
package com.belvelix.realtor.navigation.search

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.functional.rdc_map.presentation.navigation.MapOptionsNavigationParameters
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import com.belvelix.realtor.functional.navigation.deeplinks.SearchDeeplinks
import com.belvelix.realtor.functional.navigation.internal.AppRouter_Factory
import com.belvelix.realtor.functional.navigation.models.searchparams.DefaultSearchNavigationParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A search link resolves to the search target that the home screen opens its Search tab for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRouteMatcherTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val router = AppRouter_Factory.newInstance(
        linkedSetOf<RouteMatcher>(SearchRouteMatcherImpl_Factory.newInstance(SearchDeeplinks())),
        RDCTrackerManager(context),
    )

    /**
     * Parses the link and asks the router which target matches, without navigating.
     */
    private fun find(link: String) = router.findTarget(NavigationRequest(Uri.parse(link)))

    @Test
    fun aSearchLinkOpensTheSearchAndAMapLinkCarriesItsLayers() {
        val plain = find("https://www.realty.example/realestateandhomes-search/austin_tx")
        // A search path with no query maps to the default parameters.
        assertEquals(SearchNavigationTarget(DefaultSearchNavigationParameters), plain)

        // The options are worked out from the query: "a,,b" splits into a and b with the empty
        // item dropped, and layer 7 comes after them, giving [a, b, 7].
        val map = find("https://www.realty.example/rentals/austin_tx?view=map&schools_options=a,,b&layer=7")
        val data = ((map as SearchNavigationTarget).parameters as MapOptionsNavigationParameters)
            .mapOptionsNavigationParametersData
        assertEquals(listOf("a", "b", "7"), data.mapOptionIds)
        // The rentals path selects the for-rent search experience.
        assertEquals(SearchDeeplinks.SEARCH_EXPERIENCE_FOR_RENT, data.experienceType)
    }

    @Test
    fun otherLinksAreLeftToOtherMatchers() {
        // A listing detail page is not a search, so this matcher returns null.
        assertNull(find("https://www.realty.example/realestateandhomes-detail/M1234"))
        // A rental's page sits under "rentals" as its searches do; the router asks its matchers in no fixed order.
        assertNull(find("https://www.realty.example/rentals/details/570-Cedar-Ln-Unit-7_Austin_TX_78701_M4100023757"))
    }
}
