/*
 * Opens a for-sale listing page and waits until the neighbourhood card's flood "learn more" is
 * shown. It taps that link and finds EnvironmentRiskDialogFragment by its tag. It checks the
 * dialog's flood text, then taps the report view and reads the web view intent recorded on the
 * application's shadow. The listing page is closed as the test's last step rather than in an After
 * hook.
 */
package com.belvelix.ldplib.card.neighbourhood

import com.belvelix.realtor.start.StartTest
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.endpoint
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts

/** The neighbourhood card's flood "learn more" opens the flood dialog, which shows the listing's flood factor and opens its report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class EnvironmentRiskDialogFragmentTest {

    @Test
    fun theFloodCardsDialogShowsTheFloodFactorAndOpensTheReport() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        // The neighbourhood card's flood "learn more", tapped once the card shows it.
        val learnMore = { ldp.findViewById<android.view.View>(com.belvelix.ldplib.R.id.neighbourhood_flood_learn_more) }
        // learnMore() is null until the card inflates, and isShown also needs the view to be
        // attached and visible.
        idleClock { learnMore()?.isShown == true }
        learnMore().performClick()
        val dialog = { ldp.supportFragmentManager.findFragmentByTag("EnvironmentFragment") as EnvironmentRiskDialogFragment? }
        // The risk phrase is part of a longer text, so the check looks for it inside each shown
        // string rather than for an exact match.
        idleClock { dialog()?.view?.let { view -> shownTexts(view).any { "Major flood risk" in it } } == true }
        val texts = shownTexts(dialog()!!.requireView())
        assertTrue(texts.toString(), texts.any { "Major flood risk over the next 30 years" in it })

        // Drains every intent recorded so far, so the next read returns the one the report tap
        // starts and not one left from opening the page.
        while (shadowOf(app).nextStartedActivity != null) Unit
        dialog()!!.requireView().findViewById<android.view.View>(com.belvelix.ldplib.R.id.sa)!!.performClick()
        val report = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, report.component?.className)
        // The report URL is built on the endpoint that endpoint(app) returns, followed by a path
        // holding the listing's id.
        assertEquals("${endpoint(app)}/flood/4100015838", report.getStringExtra("url"))
        closeListingPage()
    }
}
