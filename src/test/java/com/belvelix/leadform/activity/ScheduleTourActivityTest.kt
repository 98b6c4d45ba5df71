package com.belvelix.leadform.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.clickTag
import testsupport.closeListingPage
import testsupport.composeTexts
import testsupport.draw
import testsupport.idleClock
import testsupport.nextStarted
import testsupport.openGallery
import testsupport.openListingPage
import testsupport.semanticsNodes
import testsupport.stubLeads
import testsupport.tourCardButton
import testsupport.typeText
import testsupport.windowRoots

/** The gallery's tour card opens the tour form, which sends the day picked with the user's phone; a bad email address is not sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class ScheduleTourActivityTest {

    @Test
    fun theGallerysTourCardSendsThePickedDayWithTheUsersPhone() {
        val app = RuntimeEnvironment.getApplication()
        val tour = openTourForm("4100015838", "190 Maple Ave")

        // The last day offered in the month the calendar opens on (that of the first day offered), in the picker's UTC days.
        val offered = ScheduleTourScreenUtils.retrievePossibleTourDates(Date()).map { it.toInstant().atZone(ZoneOffset.UTC).toLocalDate() }
        val day = offered.last { it.month == offered.first().month }
        clickTag("ldp_leadform_calendar_datepicker_text")
        clickText { it.endsWith(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))) }
        clickText { it == app.getString(com.belvelix.realtor.rdc.ui.R.string.ok_capitalized_both) }

        typeText("ldp_leadform_name_text", "Jane Doe")
        typeText("ldp_leadform_email_text", "jane@")
        typeText("ldp_leadform_phone_text", "5125550100")
        clickTag("ldp_leadform_submit")
        assertEquals(emptyList<Any>(), stubLeads(app))

        typeText("ldp_leadform_email_text", "jane@example.com")
        clickTag("ldp_leadform_submit")
        idleClock { stubLeads(app).isNotEmpty() }
        // A tour of a co-broke listing is a call lead: the phone and the tour message, which names the day picked.
        val lead = stubLeads(app).single()
        assertEquals(listOf("4100015838", "call", "5125550100"), listOf(lead.getString("property_id"), lead.getString("method"), lead.getString("phone").filter(Char::isDigit)))
        val body = lead.getJSONObject("message").getString("body")
        assertTrue(body, body.endsWith(" on ${day.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US))}${ScheduleTourScreenUtils.getSuffix(day.dayOfMonth)}."))
        tour.pause().stop().destroy()
        closeListingPage()
    }

    /** On a home whose lead goes to the veterans' lender, a tour lead with the veteran box ticked carries
     * the answer and ends on the lender's offer, whose number a tap dials. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun aVeteransTourLeadEndsOnTheLendersOffer() {
        val app = RuntimeEnvironment.getApplication()
        val tour = openTourForm("4100047514", "290 Willow Way")
        typeText("ldp_leadform_name_text", "Jane Doe")
        typeText("ldp_leadform_email_text", "jane@example.com")
        typeText("ldp_leadform_phone_text", "5125550100")
        clickTag("ldp_leadform_veteran_united_checkbox")
        clickTag("ldp_leadform_submit")
        idleClock { stubLeads(app).isNotEmpty() }
        // The lead carries the veteran's answer.
        assertEquals(listOf("4100047514", true), stubLeads(app).single().let { listOf(it.getString("property_id"), it.opt("is_military_agent")) })
        // The confirmation that follows is the lender's: it will call the user, who may call it at once.
        val offer = app.getString(com.belvelix.leadform.R.string.unity_vu_confirmation_veterans_united_realty)
        idleClock("the lender's offer shows") { windowRoots().any { root -> composeTexts(root).any { offer in it } } }
        // It shows the lender's number, which a tap on it hands to the dialer as a tel: number.
        val phone = app.getString(com.belvelix.leadform.R.string.unity_vu_confirmation_realty_phone)
        val (root, node) = windowRoots().firstNotNullOf { r -> semanticsNodes(r).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { offer in it } }?.let { r to it } }
        val layout = mutableListOf<TextLayoutResult>()
        idleClock("the offer is laid out") { draw(root); node.config[SemanticsActions.GetTextLayoutResult].action!!(layout) }
        val at = node.positionInWindow + layout[0].getBoundingBox(layout[0].layoutInput.text.indexOf(phone) + phone.length / 2).center
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, at.x, at.y, 0)) }
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue("${dial.data}", Regex("tel:[0-9-]{10,}").matches("${dial.data}"))
        tour.pause().stop().destroy()
        closeListingPage()
    }

    /** The tour form that the tour card ending the gallery of [propertyId]'s page, which shows [line], opens. */
    private fun openTourForm(propertyId: String, line: String): ActivityController<ScheduleTourActivity> {
        val gallery = openGallery(openListingPage(propertyId, PropertyStatus.for_sale, line)).get()
        // The tour card ends the gallery's list. It says what it opens, in a colour that reads on its fill.
        val button = tourCardButton(gallery)
        assertTrue(button.text.isNotBlank() && button.text.toString() == gallery.getString(com.obdato.android.lib.R.string.schedule_a_tour))
        assertTrue(ColorUtils.calculateContrast(button.currentTextColor, button.backgroundTintList!!.getColorForState(button.drawableState, 0)) >= 4.5)
        button.performClick()
        return Robolectric.buildActivity(ScheduleTourActivity::class.java, shadowOf(gallery).nextStartedActivity).setup()
    }

    /** Taps the Compose element whose text [matches] in the topmost window that shows one, as a tap on it would. */
    private fun clickText(matches: (String) -> Boolean) {
        val shown = {
            windowRoots().asReversed().firstNotNullOfOrNull { root ->
                semanticsNodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) } }
            }
        }
        idleClock { shown() != null }
        var node = shown() ?: throw AssertionError("no window shows the text; they show ${windowRoots().map { composeTexts(it) }}")
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!()
    }
}
