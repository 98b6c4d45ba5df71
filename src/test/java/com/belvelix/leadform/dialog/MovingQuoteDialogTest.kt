/*
 * Sends a lead from the listing page's LeadFormCard, waits for the OneTapLeadFormDialogFragment's
 * view to show the moving-quote text, and taps it to open the MovingQuoteDialog. The dialog's name
 * and email fields are checked against what was typed into the card. A too-short moving_from value
 * is then tried before a five-digit one. stubLeads counts leads across the whole flow, so the
 * card's lead is the first entry and the moving lead the second.
 */
package com.belvelix.leadform.dialog

import android.view.View
import android.widget.EditText
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.clickText
import testsupport.closeListingPage
import testsupport.composeTexts
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.stubLeads
import testsupport.viewOf

/**
 * From a home's page: after the user's lead from the page's lead form card, the one-tap sheet's moving quote
 * opens the moving form, filled with the user's details, whose moving lead the server takes; a bad zip is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MovingQuoteDialogTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun theOneTapSheetsMovingQuoteSendsTheMovingLead() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        val card = viewOf(ldp.window.decorView, LeadFormCard::class.java)!!
        card.findViewById<EditText>(R.id.name_field)!!.setText("Jane Doe")
        card.findViewById<EditText>(R.id.email_address_field)!!.setText("jane@example.com")
        card.findViewById<EditText>(R.id.phone_number)!!.setText("5125550100")
        card.findViewById<View>(R.id.advertiser_lead_send_button)!!.performClick()

        // A lambda rather than a value, because the sheet is added only after the card's lead is
        // sent and must be looked up again on each poll.
        val sheet = { ldp.supportFragmentManager.fragments.filterIsInstance<OneTapLeadFormDialogFragment>().firstOrNull()?.view }
        val movingQuote = app.getString(R.string.moving_quote_dialog_title_sentence_case)
        // Waits until the sheet exists and its Compose texts include the moving-quote title; the
        // == true comparison treats a missing sheet as not ready.
        idleClock { sheet()?.let { movingQuote in composeTexts(it) } == true }
        clickText(sheet()!!, movingQuote)
        // getLatestDialog returns the newest dialog shown, and the cast fails if the tap opened
        // anything other than a MovingQuoteDialog.
        val form = ShadowDialog.getLatestDialog() as MovingQuoteDialog
        assertEquals(listOf("Jane", "Doe", "jane@example.com"),
            listOf(R.id.first_name, R.id.last_name, R.id.email).map { form.findViewById<EditText>(it)!!.text.toString() })

        form.findViewById<EditText>(R.id.moving_from)!!.setText("787")
        form.findViewById<View>(R.id.get_quotes)!!.performClick()
        // The count stays at 1, the card's lead only: the three-character zip is refused without a
        // request. It is checked straight after the click, with no idling.
        assertEquals(1, stubLeads(app).size)
        form.findViewById<EditText>(R.id.moving_from)!!.setText("78702")
        form.findViewById<View>(R.id.get_quotes)!!.performClick()
        // The second click carries a five-digit zip, so the count reaches 2 once the request
        // completes.
        idleClock { stubLeads(app).size == 2 }

        // Index 1 is the moving lead. to_zip is never typed here, so it is whatever the form
        // already held.
        assertEquals(listOf("moving", "Jane", "Doe", "jane@example.com", "78702", "78704"),
            listOf("method", "first_name", "last_name", "email", "from_zip", "to_zip").map { stubLeads(app)[1].opt(it) })
    }
}
