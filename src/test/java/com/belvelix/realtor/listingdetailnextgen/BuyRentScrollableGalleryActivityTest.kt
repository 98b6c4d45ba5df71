package com.belvelix.realtor.listingdetailnextgen

import android.content.Intent
import android.graphics.Rect
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.gallery.legacyUi.FullScreenGalleryActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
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
import testsupport.draw
import testsupport.drawnColours
import testsupport.idleClock
import testsupport.openGallery
import testsupport.openListingPage
import testsupport.shownTexts
import testsupport.viewsOf

/** The listing page's photo opens the scrollable gallery, which shows the listing's photos by category, and a photo there opens them full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyRentScrollableGalleryActivityTest {

    @Test
    fun theListingsPhotosOpenInTheGallery() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        // The page's photo, tapped, starts the gallery.
        val controller = openGallery(ldp)
        val gallery = controller.get()
        // The listing's six photos, all under one category.
        idleClock { "All (6)" in shownTexts(gallery.window.decorView) }
        assertTrue(shownTexts(gallery.window.decorView).toString(), "All (6)" in shownTexts(gallery.window.decorView))

        // Its first photo, tapped, opens the photos full screen at that photo.
        val photo = { viewsOf(gallery.window.decorView, RecyclerView::class.java).mapNotNull { it.getChildAt(0) }.firstOrNull { it.getGlobalVisibleRect(Rect()) } }
        idleClock("a photo shows") { draw(gallery.window.decorView); photo() != null }
        photo()!!.performClick()
        var opened: Intent? = null
        idleClock { shadowOf(gallery).nextStartedActivity?.also { opened = it } != null }
        assertEquals(FullScreenGalleryActivity::class.java.name, opened?.component?.className)
        val fullScreen = Robolectric.buildActivity(FullScreenGalleryActivity::class.java, opened).setup()
        val indicator = fullScreen.get().findViewById<TextView>(R.id.pageIndicator)
        idleClock { indicator.text.isNotEmpty() }
        assertEquals("1 of 6", indicator.text.toString())
        // The toolbar's Back shows on the photos' background: more than one colour within its bounds.
        assertTrue(drawnColours(viewsOf(fullScreen.get().findViewById(R.id.toolbar), ImageButton::class.java).first()).size > 1)
        fullScreen.pause().stop().destroy()
        controller.pause().stop().destroy()
        closeListingPage()
    }
}
