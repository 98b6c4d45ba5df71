package com.belvelix.leadform.presentation.ui.view

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.belvelix.leadform.R
import com.google.android.material.textfield.TextInputLayout
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.listingView
import testsupport.openListingPage
import testsupport.stubLeads

/** Job 31: the listing page's email form sends the user's name, email, phone and message; a bad email address is not sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class ModularLeadFormDialogFragmentTest {

    @Test
    fun theEmailFormSendsWhatTheUserTyped() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        // The page's "email agent", as its view hands it to the page, each time the user taps it.
        val form = {
            ldp.listingView().showLeadForm("ldp:email-agent", null, null)
            idleClock { (ldp.supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG) as ModularLeadFormDialogFragment?)?.view?.isAttachedToWindow == true }
            (ldp.supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG) as ModularLeadFormDialogFragment).leadFormCard
        }
        val card = form()
        // A mistake the form points out; nothing is sent.
        send(card, "Jane Doe", "jane@example")
        assertNotNull(card.findViewById<TextInputLayout>(R.id.email_field_layout)!!.error)
        assertEquals(emptyList<Any>(), stubLeads(app))

        send(card, "Jane Doe", "jane@example.com")
        idleClock { stubLeads(app).size == 1 }
        idleClock { ldp.supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG) == null }
        send(form(), "John Roe", "john@example.com")
        idleClock { stubLeads(app).size == 2 }

        assertEquals(
            listOf(
                listOf("4100015838", "Jane", "Doe", "jane@example.com", "5125550100", "Is the garden fenced?"),
                listOf("4100015838", "John", "Roe", "john@example.com", "5125550100", "Is the garden fenced?"),
            ),
            stubLeads(app).map { lead ->
                listOf("property_id", "first_name", "last_name", "email").map { lead.opt(it) } +
                    lead.getString("phone").filter { it.isDigit() } + JSONObject(lead.getString("message")).getString("body")
            },
        )
        closeListingPage()
    }

    /** Types the user's details and message into [card] and taps send. */
    private fun send(card: LeadFormCard, name: String, email: String) {
        card.findViewById<EditText>(R.id.name_field)!!.setText(name)
        card.findViewById<EditText>(R.id.email_address_field)!!.setText(email)
        card.findViewById<EditText>(R.id.phone_number)!!.setText("5125550100")
        card.findViewById<EditText>(R.id.comment_field)!!.setText("Is the garden fenced?")
        card.findViewById<View>(R.id.advertiser_lead_send_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
