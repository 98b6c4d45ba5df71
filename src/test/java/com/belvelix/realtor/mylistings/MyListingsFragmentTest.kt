package com.belvelix.realtor.mylistings

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.R
import com.belvelix.realtor.mylistings.savedhomes.SavedHomesFragment
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.guestHome
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openTab
import testsupport.over
import testsupport.savedListingsManager
import testsupport.signUp

/**
 * Job 41: the My Listings tab of a member who saved a home for sale and a sold one lists both, by their addresses;
 * the filters sheet, opened from the page's filter line, keeps the for-sale one once Sold is switched off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MyListingsFragmentTest {

    @Test
    fun theSavedPageListsTheSavedHomesAndItsFiltersSheetFiltersThem() {
        val home = guestHome()
        val saves = savedListingsManager(home.get(), signUp(home.get(), "lists@test.example"))
        for (index in listOf(PropertyIndex("4100015838", "94100015838"), PropertyIndex("4100007919", "94100007919"))) {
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
        idleUntil { rows(page.requireView()).count { " " in it } == 2 }
        assertEquals(listOf("190 Maple Ave in Bouldin Creek, Austin, TX, 78704", "610 Oak St in Downtown, Austin, TX, 78701"), rows(page.requireView()).sorted())

        page.requireView().findViewById<View>(R.id.sort_spinner).performClick()
        idleFor(1)
        val sheet = page.childFragmentManager.fragments.single { it.tag == "FiltersBottomSheetDialogFragment" }.requireView()
        sheet.findViewById<View>(R.id.filter_sold).performClick()
        sheet.findViewById<View>(R.id.filters_done_button).performClick()
        idleFor(1)
        assertEquals(listOf("190 Maple Ave in Bouldin Creek, Austin, TX, 78704"), rows(page.requireView()))
    }

    private fun layOut(view: View) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The addresses of the page's rows, as laid out on a phone's screen. */
    private fun rows(page: View): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.srp_listings_listview)
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
    }
}
