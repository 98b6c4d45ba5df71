package com.belvelix.ldplib.card.heroimage

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.ldplib.R
import com.belvelix.ldplib.virtualTours.presentation.view.ThreeDVirtualToursSelectionActivity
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
import testsupport.endpoint
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts
import testsupport.viewsOf
import testsupport.windowRoots

/** The listing page's 3D tour button lists the listing's 3D tours, each of which opens, where the heart saves the home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TourButtonAndHeroImageCardTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun the3DTourButtonListsTheListings3DToursWhoseHeartSavesTheHome() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        ldp.findViewById<View>(R.id.hero_3d_tour).performClick()
        val intent = shadowOf(ldp).nextStartedActivity
        assertEquals(ThreeDVirtualToursSelectionActivity::class.java.name, intent.component?.className)
        val tours = Robolectric.buildActivity(ThreeDVirtualToursSelectionActivity::class.java, intent).setup().get()
        // The listing's two 3D tours (its video tour is not one).
        idleClock { "3D tour 2" in shownTexts(tours.window.decorView) }
        assertEquals(listOf("3D tour 1", "3D tour 2"), shownTexts(tours.window.decorView).filter { it.startsWith("3D tour") })
        // The toolbar's Back shows on the page: more than one colour within its bounds.
        assertTrue(drawnColours(viewsOf(tours.findViewById(R.id.toolbar), ImageButton::class.java).first()).size > 1)
        // A tour, tapped, opens in the web view.
        viewsOf(tours.window.decorView, TextView::class.java).single { it.text == "3D tour 2" }.performClick()
        val tour = shadowOf(tours).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, tour.component?.className)
        assertEquals("${endpoint(tours)}/tours/4100015838-2", tour.getStringExtra("url"))

        // Saved, the home's popup offers the saved homes; saved again, it is removed, with an undo.
        tours.findViewById<View>(R.id.favorite_button).performClick()
        idleClock { popupTexts().contains("View") }
        assertEquals(listOf("Added to saved homes", "View"), popupTexts())
        idleClock { popupTexts().isEmpty() }
        tours.findViewById<View>(R.id.favorite_button).performClick()
        idleClock { popupTexts().contains("Undo") }
        assertEquals(listOf("Listing removed message", "Undo"), popupTexts())
    }

    /** The texts the popups over the screen show. */
    private fun popupTexts() = windowRoots().filter { it.javaClass.simpleName == "PopupDecorView" }.flatMap { shownTexts(it) }
}
