package com.obdato.functional.search_business.domain.internal

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.type.SavedSearchCriteria
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.UserStore
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.obdato.functional.search_business.data.internal.SearchRepositoryImpl
import com.obdato.functional.search_business.data.internal.mapper.SavedSearchMapper
import com.obdato.functional.search_business.data.internal.mapper.SavedSearchQueryMapper
import com.obdato.functional.search_business.data.internal.mapper.SearchDataMapper
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.usecase.saved_search.internal.SavedSearchCacheImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.clickTag
import testsupport.draw
import testsupport.guestHome
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openTab
import testsupport.over
import testsupport.searchPlace
import testsupport.semanticsNodes
import testsupport.showList
import testsupport.shownTexts
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.within

/**
 * A member's searches, typed into the search box (the second one on the results list), saved by the
 * results map's save search button, reach the server, which keeps them among the member's saved searches, and My
 * Listings' saved searches page lists them, once each, on each visit, with no row saying there are none; signed out, the
 * server refuses a saved search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackendCreateSavedSearchUseCaseImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val settings = unused<SettingsDataStoreInterface>(mapOf("readDoublePreference" to 12.0, "readLongPreference" to 0L))

    /** The save search use case over the app's search repository and [network], keeping the saved searches in [cache]. */
    private fun saving(network: RDCNetworking, cache: SavedSearchCacheImpl) = BackendCreateSavedSearchUseCaseImpl(
        PerformSearchInputMapper(),
        SearchRepositoryImpl(network, SearchDataMapper(unused()), unused(), SavedSearchMapper(SavedSearchQueryMapper(unused()), settings),
            settings, unused()),
        cache, unused(), SavedSearchValidator(), Dispatchers.IO,
    )

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun aSavedSearchIsKeptByTheServerAndASignedOutOneRefused() {
        signUp(app, "searcher@test.example")
        val home = guestHome()
        over(home) { logIn("searcher@test.example") }
        val root = home.get().window.decorView
        val member = stubNetworking(app, UserStore(app, Gson()).accessToken!!)
        val saved = { runBlocking { member.fetchSavedSearches(SavedSearchCriteria()) }.data?.consumer?.saved_searches?.saved_searches.orEmpty() }
        for ((typed, row) in listOf("78704" to "Austin, 78704, TX", "Austin" to "Austin, TX")) {
            val before = saved().size
            // The second search is made on the results list and then shown on the map, whose button saves it too.
            if (before > 0) showList(home.get())
            searchPlace(home.get(), typed, row)
            if (before > 0) showList(home.get())
            // The map's button shows, enabled for the search not saved yet, once the screen, drawn, lays out the map's overlays.
            val button = { semanticsNodes(root).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "search_mapSrp_saveSearch_button" } }
            within({ idleFor(1); draw(root) }) { button().isNotEmpty() }
            idleFor(2)
            assertTrue(typed, button().none { SemanticsProperties.Disabled in it.config })
            clickTag(root, "search_mapSrp_saveSearch_button")
            idleUntil { saved().size > before }
        }
        assertEquals(2, saved().size)

        // My Listings' saved searches page lists both, as the server holds them, the newest first, on each visit.
        val titles = { home.get().findViewById<View>(R.id.my_real_estate_list)?.let { list -> shownTexts(list).filter { "Austin" in it } } }
        repeat(3) {
            openTab(home.get(), "search")
            openTab(home.get(), "my_listings")
            // The pager makes its pages as it is laid out on the screen.
            root.measure(exactly(1080), exactly(1920))
            root.layout(0, 0, 1080, 1920)
            idleFor(1)
            home.get().findViewById<TabLayout>(R.id.my_listings_tab_layout).getTabAt(1)!!.select()
            within({ idleFor(1); draw(root) }) { titles()?.size == 2 }
            idleFor(2)
            assertEquals(listOf("Austin, TX", "Austin, 78704, TX"), titles())
            // No row says there are none, though the first visit's list is made before the searches come.
            assertTrue(shownTexts(home.get().findViewById(R.id.my_real_estate_list)).none { app.getString(R.string.no_saved_searches) in it })
        }

        val austin = SearchInput(location = SearchLocationInput(locationInfo = SearchLocationInfo(city = "Austin", stateCode = "TX", slugId = "Austin_TX"), locationTitle = "Austin, TX"))
        assertTrue(runBlocking { saving(stubNetworking(app), SavedSearchCacheImpl()).createSavedSearch(austin) }.isFailure)
    }
}
