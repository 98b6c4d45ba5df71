package com.quararo.rentalrequesttour.presentation.ui.screen

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment
import com.quararo.rentalmovinglead.presentation.ui.screen.RentalMovingLeadDialogFragment
import com.quararo.rentalmovinglead.presentation.vm.RentalMovingLeadViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickTag
import testsupport.clickText
import testsupport.closeListingPage
import testsupport.composeTexts
import testsupport.idleClock
import testsupport.openGallery
import testsupport.openListingPage
import testsupport.semanticsNodes
import testsupport.stubLeads
import testsupport.typeText
import testsupport.viewsOf

/**
 * The tour card that ends a rental's gallery opens the request-a-tour form, which sends the day and time the user
 * picked with the lead; without a time nothing is sent. The one-tap sheet that follows offers the moving form, whose
 * moving lead reaches the stand-in; a bad zip is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class RentalRequestTourDialogFragmentTest {

    @Test
    fun theTourRequestSendsThePickedDayAndTime() {
        val app = RuntimeEnvironment.getApplication()
        // The rental's gallery ends with the tour card while the request-a-tour experiment is on, and the one-tap sheet that
        // follows a request offers the rental moving form while its migration is on, here by the override link.
        val experiment = URLEncoder.encode("""[{"featureKey":"gnl2504_request_a_tour","variationKey":"on","isEnabled":true},""" +
            """{"featureKey":"grl2507_ff_moving_lead_migration","variationKey":"on","isEnabled":true}]""", "UTF-8")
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

        // A sent request closes the form for the one-tap sheet once the stub's answer is back; the user waits for it.
        val sheets = { gallery.supportFragmentManager.fragments.filterIsInstance<OneTapLeadFormDialogFragment>() }
        request(day = 2, time = 1, "Jane Doe", "jane@example.com")
        idleClock { stubLeads(app).size == 1 && sheets().size == 1 }
        request(day = 3, time = 3, "John Roe", "john@example.com")
        idleClock { stubLeads(app).size == 2 && sheets().size == 2 }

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

        // The one-tap sheet after the request: its moving quote opens the moving form over it, which refuses a zip too
        // short and sends the user's moving lead from the zip given to the rental's.
        val sheet = sheets().last()
        val movingForm = { sheet.childFragmentManager.fragments.filterIsInstance<RentalMovingLeadDialogFragment>().firstOrNull() }
        val movingQuote = app.getString(com.belvelix.leadform.R.string.moving_quote_dialog_title_sentence_case)
        fun moveFrom(zip: String) {
            idleClock { movingQuote in composeTexts(sheet.requireView()) }
            clickText(sheet.requireView(), movingQuote)
            val form = movingForm()!!.requireView()
            val field = { tag: String -> semanticsNodes(form).dropWhile { it.config.getOrNull(SemanticsProperties.TestTag) != tag } }
            idleClock { field("_submit").isNotEmpty() }
            listOf("_zip_text" to zip, "_firstName_text" to "John", "_lastName_text" to "Roe", "_email_text" to "john@example.com",
                "_phone_text" to "5125550100").forEach { (tag, text) ->
                field(tag).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
            var submit = field("_submit").first()
            while (SemanticsActions.OnClick !in submit.config) submit = submit.parent!!
            submit.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        moveFrom("787")
        assertEquals(true, ViewModelProvider(gallery)[RentalMovingLeadViewModel::class.java].uiState.value.data.leadInputErrorData.zip)
        assertEquals(2, stubLeads(app).size)
        movingForm()?.dismiss()
        moveFrom("78702")
        idleClock { stubLeads(app).size == 3 }
        assertEquals(listOf("moving", "John", "Roe", "john@example.com", "78702", "78701"),
            listOf("method", "first_name", "last_name", "email", "from_zip", "to_zip").map { stubLeads(app).last().opt(it) })
        galleryScreen.pause().stop().destroy()
        closeListingPage()
    }
}
