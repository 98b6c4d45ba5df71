package com.belvelix.realtor.search.results.ui

import android.os.Looper
import android.view.View
import com.belvelix.realtor.R
import com.belvelix.realtor.menu.ui.fragment.ListMenuFragment
import com.belvelix.realtor.start.StartTest
import com.belvelix.searchresults.SearchResultsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 64: the pre-rewrite search screen opens on its search results tab, and its bottom bar moves to
 * another tab's frame.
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
}
