package com.quararo.rentalrequesttour.presentation.ui.screen

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.settings.EnvironmentStore
import com.quararo.rentalrequesttour.presentation.vm.RentalRequestTourViewModel
import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.Year
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.clickTag
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openGallery
import testsupport.openListingPage
import testsupport.semanticsNodes
import testsupport.stubLeads
import testsupport.typeText
import testsupport.viewsOf

/**
 * Job 35: the tour card that ends a rental's gallery opens the request-a-tour form, which sends the day and time the user
 * picked with the lead; without a time nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class RentalRequestTourDialogFragmentTest {

    @Test
    fun theTourRequestSendsThePickedDayAndTime() {
        val app = RuntimeEnvironment.getApplication()
        // The gallery's ad row asks realtor_core's EnvironmentStore, whose default is a hidden string left empty.
        EnvironmentStore.setEnvironment(app, EnvironmentStore.Environment.PROD)
        // The rental's gallery ends with the tour card while the request-a-tour experiment is on, here by the override link.
        val experiment = URLEncoder.encode("""[{"featureKey":"gnl2504_request_a_tour","variationKey":"on","isEnabled":true}]""", "UTF-8")
        val ldp = openListingPage("4100023757", PropertyStatus.for_rent, "570 Cedar Ln", Uri.parse("move-rdc://remoteConfigOverride?overrides=$experiment"))
        val galleryScreen = openGallery(ldp)
        val gallery = galleryScreen.get()
        val tags = app.getString(com.melrirex.leadforms.ui.R.string.rental_request_a_tour_lead_form)
        val picker = app.getString(com.belvelix.realtor.rdc.ui.R.string.picket_suffix)

        // The day and time each request picked, as the form shows them ("Thu Dec 17", "12 p.m.").
        val form = ViewModelProvider(gallery)[RentalRequestTourViewModel::class.java].uiState
        val picked = mutableListOf<Pair<String, String>>()

        fun request(day: Int?, time: Int?, name: String, email: String) {
            // The first day of the tour card that ends the gallery opens the form, which shows that day picked (the
            // form's first day): picking it again changes nothing, so the sent leads pick later days.
            idleClock {
                viewsOf(gallery.window.decorView, RecyclerView::class.java).forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
                semanticsNodes(gallery.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "_card_0" }
            }
            val before = gallery.supportFragmentManager.fragments.toList()
            clickTag(gallery.window.decorView, "_card_0")
            idleClock { gallery.supportFragmentManager.fragments.any { it is RentalRequestTourDialogFragment && it !in before && it.view?.isAttachedToWindow == true } }
            day?.let { clickTag("${tags}_date$picker"); clickTag("${tags}_date${picker}_$it") }
            time?.let { clickTag("${tags}_time$picker"); clickTag("${tags}_time${picker}_$it") }
            typeText("${tags}_name_text", name)
            typeText("${tags}_email_text", email)
            typeText("${tags}_phone_text", "5125550100")
            typeText("${tags}_message_text", "Can I see it then?")
            picked += form.value.data.date.value to form.value.data.time.value
            clickTag("${tags}_send")
        }
        request(day = 1, time = null, "Jane Doe", "jane@example.com")
        assertEquals(emptyList<Any>(), stubLeads(app))
        gallery.supportFragmentManager.fragments.filterIsInstance<RentalRequestTourDialogFragment>().forEach { it.dismiss() }

        request(day = 2, time = 1, "Jane Doe", "jane@example.com")
        idleClock { stubLeads(app).size == 1 }
        request(day = 3, time = 3, "John Roe", "john@example.com")
        idleClock { stubLeads(app).size == 2 }

        // Each lead carries its picked hour of its picked day, in the device's zone.
        val hour = DateTimeFormatter.ofPattern("EEE MMM dd h a yyyy", Locale.ENGLISH)
        assertEquals(
            listOf(listOf("Jane", "jane@example.com"), listOf("John", "john@example.com")).zip(picked.drop(1)) { who, (day, time) ->
                who + LocalDateTime.parse("$day ${time.replace("a.m.", "AM").replace("p.m.", "PM")} ${Year.now()}", hour)
                    .atZone(ZoneId.systemDefault()).toInstant()
            },
            stubLeads(app).map { lead ->
                listOf(lead.opt("first_name"), lead.opt("email"), Instant.parse(lead.getJSONArray("tour_data").getJSONObject(0).getString("tour_date")))
            },
        )
        galleryScreen.pause().stop().destroy()
        closeListingPage()
    }
}
