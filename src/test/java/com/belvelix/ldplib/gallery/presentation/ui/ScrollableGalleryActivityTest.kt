/*
 * Opens a rental's listing page, opens its gallery, and taps the tour card at the gallery's end.
 * It expects exactly one RentalScheduleTourDialogFragment among the gallery's fragments, and no
 * new activity. From that sheet it taps the request link, fills the lead form's name, email and
 * phone, and sends. It then waits until stubLeads reports one lead holding the listing's id and
 * the typed email. The gallery controller is driven through pause, stop and destroy, and then the
 * listing page is closed.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import android.view.View
import android.widget.EditText
import com.belvelix.leadform.R
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickText
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openGallery
import testsupport.openListingPage
import testsupport.stubLeads
import testsupport.tourCardButton

/** The tour card that ends a rental's gallery opens the rental's tour sheet, as its listing page does; the tour request asked there reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class ScrollableGalleryActivityTest {

    @Test
    fun aRentalsTourCardOpensItsTourSheet() {
        val app = RuntimeEnvironment.getApplication()
        // openGallery returns the activity controller, kept here so the gallery can be torn down
        // at the end.
        val galleryScreen = openGallery(openListingPage("4100023757", PropertyStatus.for_rent, "570 Cedar Ln Unit 7"))
        val gallery = galleryScreen.get()
        tourCardButton(gallery).performClick()
        // singleOrNull gives null when there are no sheets or more than one, so the wait below
        // also waits out duplicate sheets.
        val sheet = { gallery.supportFragmentManager.fragments.filterIsInstance<RentalScheduleTourDialogFragment>().singleOrNull()?.view }
        idleClock { sheet()?.isAttachedToWindow == true }
        // The tour card opens the sheet inside the gallery, so no activity start may be recorded.
        assertNull(shadowOf(gallery).nextStartedActivity)

        // The sheet's link for a time it does not offer opens the email form, whose request the stand-in takes.
        clickText(sheet()!!, app.getString(R.string.request_a_tour_toolbar_text))
        // A lambda, so the form is looked up again by its tag once the link's tap has been
        // processed.
        val form = { gallery.supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG)?.view }
        idleClock { form()?.isAttachedToWindow == true }
        form()!!.findViewById<EditText>(R.id.name_field).setText("Jane Doe")
        form()!!.findViewById<EditText>(R.id.email_address_field).setText("jane@example.com")
        form()!!.findViewById<EditText>(R.id.phone_number).setText("5125550100")
        // Sending goes to the server asynchronously, so the lead is awaited below rather than read
        // at once.
        form()!!.findViewById<View>(R.id.advertiser_lead_send_button).performClick()
        idleClock { stubLeads(app).isNotEmpty() }
        // single() requires exactly one lead; only its property_id and email fields are compared.
        assertEquals(listOf("4100023757", "jane@example.com"), stubLeads(app).single().let { listOf(it.opt("property_id"), it.opt("email")) })
        // The gallery is run down in lifecycle order before the listing page underneath it is
        // closed.
        galleryScreen.pause().stop().destroy()
        closeListingPage()
    }
}
