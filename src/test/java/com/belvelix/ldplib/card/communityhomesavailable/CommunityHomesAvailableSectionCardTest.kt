/*
 * Drives a listing page for a new-homes community through its homes section. It waits for the
 * section's "View all" text, checks the ready home and its price, and taps the link. It then finds
 * the dialog fragment by its tag, waits until the dialog's window shows the same home, and taps
 * it. Finally it reads the listing-page intent that tap records on the page. Every wait goes
 * through idleClock with a condition, because the texts appear only after later frames and server
 * replies are processed.
 */
package com.belvelix.ldplib.card.communityhomesavailable

import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.clickText
import testsupport.composeTexts
import testsupport.idleClock
import testsupport.openListingPage

/**
 * A new-homes community's page lists the homes it has ready; its "View all" opens the community's homes, and a
 * home tapped there opens that home's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class CommunityHomesAvailableSectionCardTest {

    /**
     * Each test opens its own listing page, so closing it here keeps one test's page out of the
     * next.
     */
    @After
    fun closePage() = closeListingPage()

    @Test
    fun theCommunitysHomesOpenFromViewAll() {
        val ldp = openListingPage("4100400017", PropertyStatus.for_sale, "100 Willow Creek Way")
        // Its home ready to move in, at its price.
        idleClock { "View all spec homes" in composeTexts(ldp.window.decorView) }
        // Texts are read again after the wait, because the read inside the wait's condition is not
        // kept.
        val texts = composeTexts(ldp.window.decorView)
        assertTrue(texts.toString(), "112 Willow Creek Way" in texts && "$412,000" in texts)

        clickText(ldp.window.decorView, "View all spec homes")
        // A lambda rather than a value, because the fragment exists only after the click is
        // processed; each call looks it up again by tag.
        val dialog = { ldp.supportFragmentManager.findFragmentByTag("CommunityHomesAvailableDialogFragment") as CommunityHomesAvailableDialogFragment? }
        // Each safe call yields null until the fragment, its dialog and its window all exist;
        // comparing with true turns that null into false, so the wait keeps going.
        idleClock { dialog()?.dialog?.window?.decorView?.let { "112 Willow Creek Way" in composeTexts(it) } == true }
        val window = dialog()!!.requireDialog().window!!.decorView
        assertTrue(composeTexts(window).toString(), composeTexts(window).containsAll(listOf("$412,000", "112 Willow Creek Way")))

        clickText(window, "112 Willow Creek Way")
        // Robolectric records the start instead of launching it, so the new page's intent is read
        // from the listing page's shadow.
        val opened = shadowOf(ldp).nextStartedActivity
        assertEquals(NativeLdpActivity::class.java.name, opened.component?.className)
        // The ITEMS extra holds a one-element list, compared by PropertyIndex equality of both
        // ids.
        assertEquals(listOf(PropertyIndex("4100400041", "94100400041")), opened.getSerializableExtra("ITEMS"))
        assertEquals(LdpLaunchSource.COMMUNITY_HOMES_AVAILABLE, opened.getSerializableExtra("LDP_LAUNCH_SOURCE"))
    }
}
