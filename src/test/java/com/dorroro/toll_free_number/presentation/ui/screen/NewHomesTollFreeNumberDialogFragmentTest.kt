package com.dorroro.toll_free_number.presentation.ui.screen

import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickTag
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.listingView
import testsupport.openListingPage
import testsupport.stubLeads
import testsupport.typeText

/**
 * Job 36: on a builder's new home (the toll-free experiment on), the page's email button opens the toll-free form:
 * its sales office number dials the builder, and its lead reaches the stand-in; an empty message is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class NewHomesTollFreeNumberDialogFragmentTest {

    @Test
    fun theTollFreeFormCallsTheBuilderAndSendsTheLead() {
        val app = RuntimeEnvironment.getApplication()
        val experiment = URLEncoder.encode("""[{"featureKey":"gnl2604_tfn","variationKey":"on","isEnabled":true}]""", "UTF-8")
        val ldp = openListingPage("4100301001", PropertyStatus.for_sale, "12 Sage Loop",
            Uri.parse("move-rdc://remoteConfigOverride?overrides=$experiment"))
        val form = { ldp.supportFragmentManager.findFragmentByTag("NewHomesTollFreeNumber") }

        fun send(name: String, email: String, message: String) {
            ldp.listingView().showLeadForm("ldp:contact-builder", null, null)
            idleClock { form()?.view?.isAttachedToWindow == true }
            typeText("name_field_text", name)
            typeText("email_address_field_text", email)
            typeText("phone_number_text", "5125550100")
            typeText("comment_field_text", message)
            clickTag("advertiser_lead_send")
        }
        send("Jane Doe", "jane@example.com", "")
        assertEquals(emptyList<Any>(), stubLeads(app))

        // The builder's number dials the sales office.
        while (shadowOf(app).nextStartedActivity != null) Unit
        clickTag("sales_office_phone")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:(919) 555-0177"), listOf(dial.action, dial.data.toString()))

        clickTag("comment_field_text")
        typeText("comment_field_text", "When is it ready?")
        clickTag("advertiser_lead_send")
        idleClock { stubLeads(app).size == 1 }
        val lead = stubLeads(app).single()
        assertEquals(listOf("4100301001", "Jane", "Doe", "jane@example.com"), listOf("property_id", "first_name", "last_name", "email").map { lead.opt(it) })
        closeListingPage()
    }
}
