package com.quararo.rentalmovinglead.presentation.ui.screen

import androidx.lifecycle.ViewModelProvider
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.quararo.rentalmovinglead.presentation.vm.RentalMovingLeadViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.clickTag
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.stubLeads
import testsupport.typeText

/** Job 35: a rental's moving quote form sends the user's moving lead to the stand-in; a bad zip is not sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class RentalMovingLeadDialogFragmentTest {

    @Test
    fun theMovingQuoteFormSendsTheMovingLead() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = openListingPage("4100023757", PropertyStatus.for_rent, "570 Cedar Ln")
        val form = { ldp.supportFragmentManager.fragments.filterIsInstance<RentalMovingLeadDialogFragment>().firstOrNull() }

        fun send(zip: String, first: String, last: String, email: String) {
            // The rental page's moving quote link, as the page opens it with the moving lead migration on.
            RentalMovingLeadDialogFragment.show(ldp, LeadDataModel.MovingLeadSource.LINK, "")
            typeText("_zip_text", zip)
            typeText("_firstName_text", first)
            typeText("_lastName_text", last)
            typeText("_email_text", email)
            typeText("_phone_text", "5125550100")
            clickTag("_submit")
        }
        // A zip too short: the form marks it and sends nothing.
        send("787", "Jane", "Doe", "jane@example.com")
        val formState = ViewModelProvider(ldp)[RentalMovingLeadViewModel::class.java].uiState
        assertEquals(true, formState.value.data.leadInputErrorData.zip)
        assertEquals(emptyList<Any>(), stubLeads(app))
        form()?.dismiss()

        send("78701", "Jane", "Doe", "jane@example.com")
        idleClock { stubLeads(app).size == 1 && form() == null }
        send("78702", "John", "Roe", "john@example.com")
        idleClock { stubLeads(app).size == 2 && form() == null }

        assertEquals(
            listOf(listOf("Jane", "Doe", "jane@example.com", "78701", "78701"), listOf("John", "Roe", "john@example.com", "78702", "78701")),
            stubLeads(app).map { lead -> listOf("first_name", "last_name", "email", "from_zip", "to_zip").map { lead.opt(it) } },
        )
        closeListingPage()
    }
}
