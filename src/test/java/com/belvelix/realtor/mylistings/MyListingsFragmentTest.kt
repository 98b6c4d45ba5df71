package com.belvelix.realtor.mylistings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.R
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.mylistings.contactedhomes.ContactedHomesFragment
import com.belvelix.realtor.mylistings.recenthomes.RecentHomesFragment
import com.belvelix.realtor.mylistings.savedhomes.SavedHomesFragment
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.guestHome
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.openTab
import testsupport.over
import testsupport.savedListingsManager
import testsupport.shownTexts
import testsupport.signUp

/**
 * The My Listings tab of a member who saved three homes for sale and a sold one lists them, by their addresses
 * and prices; the filters sheet, opened from the page's filter line, keeps the for-sale ones once Sold is switched off,
 * their prices low to high once that sort is picked. The Contacted page, with none, shows its title below its filter line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MyListingsFragmentTest {

    @Test
    fun theSavedPageListsTheSavedHomesAndItsFiltersSheetFiltersThem() {
        val home = guestHome()
        val saves = savedListingsManager(home.get(), signUp(home.get(), "lists@test.example"))
        // For sale at $84,000, $657,000 and $530,000, and a sold one.
        for (id in listOf("4100063352", "4100079190", "4100047514", "4100007919")) {
            val index = PropertyIndex(id, "9$id")
            saves.saveFavoriteListing(index, savedActionListener = null)
            idleUntil { saves.isFavorite(index) }
        }
        over(home) { logIn("lists@test.example") }
        openTab(home.get(), "my_listings")
        // The pager makes its pages as it is laid out on the screen.
        layOut(home.get().window.decorView)
        idleFor(1)
        val page = home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SavedHomesFragment>().single()
        idleUntil { rows(page.requireView()).count { "$" in it } == 4 }
        assertEquals(listOf("290 Willow Way", "360 Laurel Ave", "500 Aspen Ct", "610 Oak St"), rows(page.requireView()).map { it.substringBefore(" in ") }.sorted())

        page.requireView().findViewById<View>(R.id.sort_spinner).performClick()
        idleFor(1)
        val sheet = page.childFragmentManager.fragments.single { it.tag == "FiltersBottomSheetDialogFragment" }.requireView()
        sheet.findViewById<View>(R.id.filter_sold).performClick()
        sheet.findViewById<View>(R.id.newest_low_to_high_checkbox_row).performClick()
        sheet.findViewById<View>(R.id.filters_done_button).performClick()
        idleFor(1)
        assertEquals(
            listOf("500 Aspen Ct in Bouldin Creek, Austin, TX, 78704 $84,000", "290 Willow Way in Bouldin Creek, Austin, TX, 78704 $530,000",
                "360 Laurel Ave in Bouldin Creek, Austin, TX, 78704 $657,000"),
            rows(page.requireView()),
        )

        // The member has contacted none: the Contacted page's title stands below the page's filter line.
        home.get().findViewById<TabLayout>(R.id.my_listings_tab_layout).getTabAt(3)!!.view.performClick()
        val contacted = { home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ContactedHomesFragment>().singleOrNull { it.isResumed }?.view }
        idleUntil { contacted()?.findViewById<View>(R.id.no_listings_title)?.isShown == true }
        // The test lays the screen out itself (layOut), as no window pass does here: the page and its parents are marked to
        // lay out anew, so that the empty view that came in meanwhile is laid out too.
        generateSequence(contacted()) { it.parent as? View }.forEach { it.forceLayout() }
        layOut(home.get().window.decorView)
        val top = { id: Int -> IntArray(2).also { contacted()!!.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        val filters = contacted()!!.findViewById<View>(R.id.sort_spinner)
        val (title, line) = top(R.id.no_listings_title) to top(R.id.sort_spinner) + filters.height
        assertTrue("the title at $title, below the filter line ending at $line", title >= line)
    }

    /** A listing opened from a link, as the launcher is handed it, shows on the Recently viewed page. */
    @Test
    fun aListingOpenedFromALinkShowsOnTheRecentlyViewedPage() {
        val app = RuntimeEnvironment.getApplication()
        val home = guestHome()
        over(home) {
            val link = Uri.parse("https://www.obdato.com/realestateandhomes-detail/240-Elm-St_Austin_TX_78704_M4100031676")
            Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
            home.newIntent(nextStarted())
        }
        // The page's Compose content asks for frame after frame; paused, the choreographer runs them only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val listing = Robolectric.buildActivity(NativeLdpActivity::class.java, nextStarted()).setup()
        idleUntil { shownTexts(listing.get().window.decorView).any { "240 Elm St" in it } }
        listing.pause().stop().destroy()
        idleFor(1)
        ShadowChoreographer.setPaused(false)
        openTab(home.get(), "my_listings")
        home.get().findViewById<TabLayout>(R.id.my_listings_tab_layout).getTabAt(2)!!.view.performClick()
        layOut(home.get().window.decorView)
        idleFor(1)
        val page = home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<RecentHomesFragment>().single()
        idleUntil { rows(page.requireView()).any { it.startsWith("240 Elm St") } }
    }

    private fun layOut(view: View) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The addresses and prices of the page's rows, as laid out on a phone's screen. */
    private fun rows(page: View): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.srp_listings_listview)
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it).run {
            "${findViewById<TextView>(android.R.id.text1).text} ${findViewById<TextView>(android.R.id.text2).text.split(" · ").first()}"
        } }
    }
}
