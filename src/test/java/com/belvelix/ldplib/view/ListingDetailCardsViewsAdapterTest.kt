/*
 * Opens the listing page for a home for sale and for a rental with openListingPage, gathers every
 * shown text under each window's decor view with shownTexts, and checks that each home shows its
 * own values while the rental lacks the sale-only ones. The second test fills the page's
 * LeadFormCard fields, taps its send button, waits with idleClock until stubLeads reports a lead,
 * and compares four fields of that lead. closeListingPage runs after each test, so a page opened
 * by one test does not carry into the next.
 */
package com.belvelix.ldplib.view

import android.view.View
import android.widget.EditText
import com.belvelix.leadform.R
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts
import testsupport.stubLeads
import testsupport.viewOf

/** The listing page lays out the cards that apply to each home, with the home's own values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class ListingDetailCardsViewsAdapterTest {

    /**
     * Runs after each test, even a failed one, so the next test starts without the page this one
     * opened.
     */
    @After
    fun closePage() = closeListingPage()

    @Test
    fun aHomeForSaleAndARentalShowTheirOwnCards() {
        val forSale = shownTexts(openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave").window.decorView)
        // Each check is a substring test, so "$595,000" passes whether it stands alone or sits
        // inside a longer line; the message names the text and the whole list that was on screen.
        for (text in listOf("6 photos", "3D tour", "$595,000", "Hillcrest Elementary", "Bouldin Creek, Austin", "Flood factor: 6/10")) {
            assertTrue("$text in $forSale", forSale.any { text in it })
        }
        // The monthly estimate's amount is not fixed here, so only its shape is checked: some text
        // that starts "Est. $" and ends "/mo".
        assertTrue(forSale.toString(), forSale.any { it.startsWith("Est. $") && it.endsWith("/mo") })

        val rental = shownTexts(openListingPage("4100023757", PropertyStatus.for_rent, "570 Cedar Ln Unit 7").window.decorView)
        for (text in listOf("4 photos", "$2,240", "Northgate High School", "Be careful: never send money")) {
            assertTrue("$text in $rental", rental.any { text in it })
        }
        // A rental has no 3D tour, no monthly cost of owning it and no neighbourhood sale figures.
        assertFalse(rental.toString(), rental.any { it == "3D tour" || it.startsWith("Est. $") || it.startsWith("Median listing price") })
    }

    /** On the page itself: the home's lead form card sends what the user types into it. */
    @Test
    fun theLeadFormCardOnThePageSendsTheUsersLead() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        // The !! fails the test at once if the page lays out no LeadFormCard.
        val card = viewOf(ldp.window.decorView, LeadFormCard::class.java)!!
        assertTrue(card.isShown)
        card.findViewById<EditText>(R.id.name_field)!!.setText("Jane Doe")
        card.findViewById<EditText>(R.id.email_address_field)!!.setText("jane@example.com")
        card.findViewById<EditText>(R.id.phone_number)!!.setText("5125550100")
        card.findViewById<EditText>(R.id.comment_field)!!.setText("Is the roof new?")
        card.findViewById<View>(R.id.advertiser_lead_send_button)!!.performClick()
        // Sending is asynchronous; idleClock keeps advancing until the condition holds, so reading
        // the leads before this would find none.
        idleClock { stubLeads(app).isNotEmpty() }
        // single() fails on zero leads or more than one, and the full name typed is expected back
        // split at the space into first_name and last_name.
        assertEquals(listOf("4100015838", "Jane", "Doe", "jane@example.com"),
            listOf("property_id", "first_name", "last_name", "email").map { stubLeads(app).single().opt(it) })
    }
}
