/*
 * Taps the listing page's "More details", reads back the KeyFactsActivity intent recorded on the
 * page, and builds that activity from the intent so its texts can be checked. Native graphics mode
 * lets drawnColours read the real pixels of the key-facts toolbar's back button.
 */
package com.belvelix.ldplib.card.topsection

import android.view.View
import android.widget.ImageButton
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.presentation.ui.keyfacts.KeyFactsActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.closeListingPage
import testsupport.drawnColours
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts
import testsupport.viewsOf

/** The listing page's "More details" opens the listing's key facts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopSectionCardTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun moreDetailsOpensTheKeyFacts() {
        val ldp = openListingPage("4100031676", PropertyStatus.for_sale, "240 Elm St")

        // Under Robolectric the tap only records the start, so the intent must be taken from the
        // page's shadow.
        ldp.findViewById<View>(R.id.top_section_more_details).performClick()
        val intent = shadowOf(ldp).nextStartedActivity
        assertEquals(KeyFactsActivity::class.java.name, intent.component?.className)
        // setup() runs the activity through create, start and resume, so its views exist before
        // texts are read.
        val keyFacts = Robolectric.buildActivity(KeyFactsActivity::class.java, intent).setup().get()
        // The texts are joined into one string, so the year is found even inside a longer text
        // such as a line that begins with a label.
        idleClock { "1960" in shownTexts(keyFacts.window.decorView).joinToString() }
        val texts = shownTexts(keyFacts.window.decorView).joinToString()
        // The joined texts serve as the failure message.
        assertTrue(texts, "1960" in texts)
        // The toolbar's Back shows on the page: more than one colour within its bounds.
        assertTrue(drawnColours(viewsOf(keyFacts.findViewById(R.id.key_facts_toolbar), ImageButton::class.java).first()).size > 1)
    }
}
