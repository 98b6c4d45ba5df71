/*
 * Opens a for-sale listing page and works its map card. Tapping the card records a full-screen map
 * intent, which is read back from the page's shadow. The commute link opens CommuteTimeDialog,
 * found by its fragment tag. In the dialog the test types a destination, picks transit, waits for
 * the server's travel time, and applies it; the page's own texts must then carry the commute line.
 * Each wait is an idleClock condition, since the dialog and the reckoned times appear only after
 * the main looper runs.
 */
package com.belvelix.ldplib.card.map

import android.view.View
import android.widget.EditText
import com.belvelix.ldplib.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts

/** The listing page's map card opens the full-screen map, and its commute link the commute dialog, which reckons the home's commute. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MapCardTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun theMapCardOpensTheMapAndTheCommuteDialog() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        // The map activity is not started; Robolectric only records its intent on the page.
        ldp.findViewById<View>(R.id.map_card).performClick()
        val map = shadowOf(ldp).nextStartedActivity
        assertEquals(FullScreenMapActivity::class.java.name, map.component?.className)
        // The extra is read as Serializable and cast to PropertyIndex to compare its id.
        assertEquals("4100015838", (map.getSerializableExtra("LDP_PROPERTY_INDEX") as PropertyIndex).propertyId)

        ldp.findViewById<View>(R.id.map_card_commute).performClick()
        // A lambda, so each call looks the dialog up again by tag after the click has been
        // processed.
        val dialog = { ldp.supportFragmentManager.findFragmentByTag("CommuteTimeDialog") as CommuteTimeDialog? }
        // This stays false while the fragment or its dialog is null, and while the dialog is not
        // yet showing.
        idleClock { dialog()?.dialog?.isShowing == true }
        val window = dialog()!!.requireDialog().window!!.decorView
        assertTrue(shownTexts(window).toString(), "Home: 190 Maple Ave, Austin, TX 78704" in shownTexts(window))

        // By transit to a school nearby, as the server reckons it; applied, the card shows it.
        window.findViewById<EditText>(R.id.address_input).setText("Riverside Middle School")
        window.findViewById<View>(R.id.transit_button).performClick()
        // The travel time comes from the server, so the test waits for it before asserting; the
        // assert passes the texts as its message so a failure prints what was shown.
        idleClock { "15 mins" in shownTexts(window) }
        assertTrue(shownTexts(window).toString(), "15 mins" in shownTexts(window))
        // Calculate carries the result to the page, so the next check reads the page's decor view
        // rather than the dialog window.
        window.findViewById<View>(R.id.calculate_button).performClick()
        idleClock { "Commute: 15 mins" in shownTexts(ldp.window.decorView) }
        assertTrue(shownTexts(ldp.window.decorView).toString(), "Commute: 15 mins" in shownTexts(ldp.window.decorView))
    }
}
