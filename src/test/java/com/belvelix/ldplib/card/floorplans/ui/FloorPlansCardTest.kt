package com.belvelix.ldplib.card.floorplans.ui

import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import android.graphics.Rect
import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.google.android.material.tabs.TabLayout
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.idleFrames
import testsupport.openListingPage
import testsupport.shownTexts
import testsupport.viewOf
import testsupport.viewsOf

/**
 * A rental's floor plans show by bedroom count, and a plan's "Check availability" opens the rental's tour sheet,
 * or, where the rental takes no tour requests, the email form for that plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class FloorPlansCardTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun checkAvailabilityOpensTheToursSheet() {
        val ldp = openListingPage("4100023757", PropertyStatus.for_rent, "570 Cedar Ln Unit 7")
        idleClock { "Studio S1" in shownTexts(ldp.window.decorView) }
        val texts = shownTexts(ldp.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Studio", "1 bed", "2 bed", "Studio S1", "$1,450")))

        // The studio's "Check availability".
        val check = ArrayList<View>().also { ldp.findViewById<View>(R.id.v2).findViewsWithText(it, "Check availability", View.FIND_VIEWS_WITH_TEXT) }
        check.first { it.isShown }.performClick()
        idleClock { ldp.supportFragmentManager.fragments.any { it is RentalScheduleTourDialogFragment } }
        assertEquals(1, ldp.supportFragmentManager.fragments.count { it is RentalScheduleTourDialogFragment })
    }

    /** The second tab, on the card, shows its plans; the email form of a plan there is that plan's, and keeps the tab for the plan's fees. */
    @Test
    fun checkAvailabilityOpensThePlansEmailFormOnItsTab() {
        val ldp = openListingPage("4100102947", PropertyStatus.for_rent, "710 Willow Way Unit 12")
        idleClock { "The Pearl" in shownTexts(ldp.window.decorView) }
        val card = ldp.findViewById<View>(R.id.v2)
        val tabs = viewOf(card, TabLayout::class.java)!!
        // Scrolled to the card's tabs, the user taps the tab on the card.
        tabs.requestRectangleOnScreen(Rect(0, 0, tabs.width, tabs.height), true)
        idleFrames()
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "5 bed" }.view
        val shown = Rect().also { card.getGlobalVisibleRect(it) }
        assertTrue("the tab shows on the card", Rect().let { tab.getGlobalVisibleRect(it) && shown.contains(it) })
        tab.performClick()
        idleClock { "The Willow" in shownTexts(card) }
        val row = viewsOf(card, BaseFloorPlanRow::class.java).single { "The Willow" in shownTexts(it) }
        ArrayList<View>().also { row.findViewsWithText(it, "Check availability", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()

        val form = { ldp.supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG) as ModularLeadFormDialogFragment? }
        idleClock { form()?.view?.isAttachedToWindow == true }
        val texts = shownTexts(form()!!.view!!)
        assertTrue(texts.toString(), "The Willow" in texts)
        assertEquals(1, form()!!.leadFormCard.model.floorPlanTabIndex)
    }
}
