package com.belvelix.realtor.search.results.ui

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.R
import com.belvelix.database.room.datasource.SearchRoomDataSource
import com.belvelix.database.room.table.CommuteSearchRoomModel
import com.belvelix.realtor.bottombarnavigation.AccountViewModel
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.panel.viewmodel.SearchPanelViewModel
import com.belvelix.realtor.search.state.SearchState
import com.belvelix.realtor.menu.ui.fragment.ListMenuFragment
import com.belvelix.realtor.search.manager.SearchStateData
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.belvelix.searchresults.SearchResultsListFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import testsupport.idleClock
import testsupport.idleUntil

/**
 * The pre-rewrite search screen opens on its search results tab, and its bottom bar moves to
 * another tab's frame; its search box and panels search a place or a commute and list their homes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class SearchResultsActivityTest {

    @Test
    fun theScreenOpensOnTheSearchResultsAndItsBottomBarSwitchesTabs() {
        val screen = Robolectric.buildActivity(SearchResultsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val results = screen.findViewById<View>(R.id.search_results_framelayout)
        val account = screen.findViewById<View>(R.id.account_framelayout)

        assertEquals(R.id.search, screen.bottomNavigationView.selectedItemId)
        assertTrue(screen.searchResultsListFragment is SearchResultsListFragment)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(results.visibility, account.visibility))

        screen.setBottomNavSelectedItemId(R.id.account)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.account_framelayout) is ListMenuFragment)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(results.visibility, account.visibility))
    }

    /** The search results tab lists the results the screen's search state holds, a row a home. */
    @Test
    fun theSearchResultsTabListsTheResults() {
        val screen = Robolectric.buildActivity(SearchResultsActivity::class.java).setup().get()
        val results = SearchResults().apply {
            addRealtyEntity(2, listOf("home-1" to "$410,000", "home-2" to "$525,000").map { (id, price) ->
                RealtyEntity().apply { property_id = id; this.price = price; address = "$id, Austin, TX" }
            })
        }
        screen.searchStateManager.searchState.onNext(SearchStateData(results, null))
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.srp_listings_listview)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
        assertEquals(listOf("$410,000", "$525,000"), rows)
    }

    /**
     * Text typed into the search box opens the search panel; a place it suggests, once picked,
     * closes the panel and is searched, and its homes fill the results list. The panel's commute
     * card then slides up the commute panel, whose Go searches by commute and lists those homes.
     */
    @Test
    @Config(application = StartTest.OnStubServer::class)
    fun aPickedPlaceAndACommuteSearchListTheirHomes() {
        // The launcher opens the guest's session, with which the app searches.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { Thread.sleep(200) } }
        idleClock { UserStore(app, Gson()).isGuestOrActiveUser() }
        val screen = Robolectric.buildActivity(SearchResultsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val panelFrame = screen.findViewById<View>(R.id.srp_search_wrapper)
        screen.findViewById<EditText>(R.id.search_edit_text).setText("Austin")
        assertEquals(View.VISIBLE, panelFrame.visibility)
        // The place the server suggests for the text, as the panel's autocomplete hands it to its view model.
        val austin = LocationSuggestion(mapOf("areaType" to "city", "city" to "Austin", "stateCode" to "TX", "slugId" to "Austin_TX"))
        ViewModelProvider(screen.srpSearchPanelFragment!!)[SearchPanelViewModel::class.java]
            .handleSuggestionsForSearchPanel(LocationSuggestionResponse(listOf(austin)))
        shadowOf(Looper.getMainLooper()).idle()
        val places = screen.findViewById<ListView>(R.id.location_list)
        places.performItemClick(places, 0, 0)

        assertEquals(View.GONE, panelFrame.visibility)
        val homes = listedAddresses(screen)
        assertTrue(homes.isNotEmpty() && homes.all { "Austin, TX" in it })

        val place = GooglePlace(address = "1 Congress Ave, Austin, TX", latLng = LatLong(30.26, -97.74))
        SearchRoomDataSource.getInstance().saveCommuteSearch(screen.userStore.memberId, place, 20, CommuteSearchRoomModel())
        screen.findViewById<View>(R.id.commute_search_card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.srp_commute_panel_go_btn).performClick()
        val commuteHomes = listedAddresses(screen, homes)
        assertTrue(commuteHomes.isNotEmpty())
        assertEquals(SearchMethod.COMMUTE, (screen.searchCriteria as FormSearchCriteria).locationCriteria.searchMethod)
    }

    /** The addresses the results list shows, once they differ from [before]. */
    private fun listedAddresses(screen: SearchResultsActivity, before: List<String> = emptyList()): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.srp_listings_listview)
        var rows = emptyList<String>()
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 4000)
            rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text2).text.toString() }
            rows.isNotEmpty() && rows != before
        }
        return rows
    }

    /**
     * A commute link through the app's router reaches the screen as the search view model's commute
     * state: the commute panel slides up over the results with the stored destination and its
     * travel time, Go and Cancel; Cancel slides it down again.
     */
    @Test
    fun aCommuteRequestSlidesUpTheCommutePanel() {
        val screen = Robolectric.buildActivity(SearchResultsActivity::class.java).setup().get()
        screen.settings.commuteDestination = "1 Congress Ave, Austin, TX"
        ViewModelProvider(screen)[AccountViewModel::class.java].navigate(Uri.parse("commutesearch"))
        val panel = screen.srpCommutePanelFragment!!
        idleUntil { panel.isPanelOpen }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(panel.isPanelOpen)
        assertEquals(View.VISIBLE, panel.requireView().visibility)
        assertEquals("1 Congress Ave, Austin, TX", screen.findViewById<EditText>(R.id.srp_commute_panel_edit_text).text.toString())
        val go = screen.findViewById<TextView>(R.id.srp_commute_panel_go_btn)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(go.visibility, screen.findViewById<View>(R.id.srp_commute_panel_travel_time).visibility))

        screen.findViewById<View>(R.id.srp_commute_panel_cancel_btn).performClick()
        assertFalse(panel.isPanelOpen)
        assertEquals(View.GONE, panel.requireView().visibility)
    }

    /**
     * Go on the commute panel with the last commute search's destination and travel time hands a
     * commute search for them to the screen's search state, keeps the destination and slides the
     * panel down.
     */
    @Test
    fun goHandsTheCommuteSearchToTheSearchState() {
        val screen = Robolectric.buildActivity(SearchResultsActivity::class.java).setup().get()
        val place = GooglePlace(address = "1 Congress Ave, Austin, TX", latLng = LatLong(30.26, -97.74))
        SearchRoomDataSource.getInstance().saveCommuteSearch(screen.userStore.memberId, place, 20, CommuteSearchRoomModel())
        val panel = screen.srpCommutePanelFragment!!
        panel.slideUpDownPanel(true)
        shadowOf(Looper.getMainLooper()).idle()
        val states = screen.searchStateManager.searchState.test()

        screen.findViewById<View>(R.id.srp_commute_panel_go_btn).performClick()

        val criteria = (states.values().last().searchState as SearchState.RunSearch).searchCriteria as FormSearchCriteria
        assertEquals(
            listOf(SearchMethod.COMMUTE, place, 20),
            listOf(criteria.searchMethod, criteria.locationCriteria.commutePlace, criteria.locationCriteria.commuteTravelTime),
        )
        assertEquals(place.address, screen.settings.commuteDestination)
        assertFalse(panel.isPanelOpen)
    }
}
