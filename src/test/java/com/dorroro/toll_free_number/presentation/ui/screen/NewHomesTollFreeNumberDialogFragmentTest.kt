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
import testsupport.openListingPage
import testsupport.stubLeads
import testsupport.typeText

/**
 * On a builder's new home (the toll-free experiment on), the page's lead form card shows the toll-free form:
 * its sales office number dials the builder, and its lead reaches the stand-in; a bad email address is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class NewHomesTollFreeNumberDialogFragmentTest {

    @Test
    fun theTollFreeFormCallsTheBuilderAndSendsTheLead() {
        val app = RuntimeEnvironment.getApplication()
        val experiment = URLEncoder.encode("""[{"featureKey":"gnl2604_tfn","variationKey":"on","isEnabled":true}]""", "UTF-8")
        openListingPage("4100301001", PropertyStatus.for_sale, "12 Sage Loop", Uri.parse("move-rdc://remoteConfigOverride?overrides=$experiment"))

        // The form on the page (the helpers wait for each field's tag).
        typeText("name_field_text", "Jane Doe")
        typeText("email_address_field_text", "jane@")
        typeText("phone_number_text", "5125550100")
        typeText("comment_field_text", "When is it ready?")
        clickTag("advertiser_lead_send")
        assertEquals(emptyList<Any>(), stubLeads(app))

        // The builder's number dials the sales office.
        clickTag("sales_office_phone")
        var dial: Intent? = null
        idleClock { shadowOf(app).nextStartedActivity?.also { dial = it }?.action == Intent.ACTION_DIAL }
        assertEquals("tel:(919) 555-0177", dial?.data.toString())

        typeText("email_address_field_text", "jane@example.com")
        clickTag("advertiser_lead_send")
        idleClock { stubLeads(app).size == 1 }
        val lead = stubLeads(app).single()
        assertEquals(listOf("4100301001", "Jane", "Doe", "jane@example.com", "When is it ready?"),
            listOf("property_id", "first_name", "last_name", "email").map { lead.opt(it) } + lead.getJSONObject("message").getString("body"))
        closeListingPage()
    }
}
