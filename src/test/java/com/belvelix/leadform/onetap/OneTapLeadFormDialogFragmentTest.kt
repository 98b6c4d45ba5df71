package com.belvelix.leadform.onetap

import android.view.View
import android.widget.EditText
import com.belvelix.leadform.R
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.clickText
import testsupport.composeTexts
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.stubLeads
import testsupport.viewOf

/** After a lead from the listing page's lead form card, the one-tap sheet shows similar homes and sends the user's lead to the one tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class OneTapLeadFormDialogFragmentTest {

    @Test
    fun oneTapSendsTheSameLeadToASimilarHome() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        // The page's own lead form card, where the user writes to the agent first.
        idleClock { viewOf(ldp.window.decorView, LeadFormCard::class.java)?.isShown == true }
        val card = viewOf(ldp.window.decorView, LeadFormCard::class.java)!!
        card.findViewById<EditText>(R.id.name_field)!!.setText("Jane Doe")
        card.findViewById<EditText>(R.id.email_address_field)!!.setText("jane@example.com")
        card.findViewById<EditText>(R.id.phone_number)!!.setText("5125550100")
        card.findViewById<View>(R.id.advertiser_lead_send_button)!!.performClick()

        // The server's similar homes come with the answer, and the one-tap sheet follows the sent card.
        val sheet = { ldp.supportFragmentManager.fragments.filterIsInstance<OneTapLeadFormDialogFragment>().firstOrNull()?.view }
        val send = app.getString(com.belvelix.realtor.rdc.ui.R.string.send_button)
        idleClock { sheet()?.let { send in composeTexts(it) } == true }
        // The sheet's disclaimer links open the privacy notice and the terms of use at their URLs.
        assertEquals(listOf("https://www.homesite.example/privacy-policy/", "https://www.homes.example/terms-of-service"),
            listOf(com.melrirex.leadforms.ui.R.string.privacy_policy_url, com.belvelix.realtor.rdc.ui.R.string.terms_of_use_url).map(app::getString))
        clickText(sheet()!!, send)
        idleClock { stubLeads(app).size == 2 }

        val (lead, oneTap) = stubLeads(app)
        assertEquals("4100015838", lead.getString("property_id"))
        assertEquals(listOf("Jane", "Doe", "jane@example.com"), listOf(oneTap.opt("first_name"), oneTap.opt("last_name"), oneTap.opt("email")))
        assertEquals(true, oneTap.getString("property_id") != "4100015838")
        closeListingPage()
    }
}
