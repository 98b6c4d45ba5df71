package com.belvelix.realtor.listingdetailnextgen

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
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.listingView
import testsupport.openListingPage
import testsupport.shownTexts

/** Job 20: the listing page's photos open the scrollable gallery, which shows the listing's photos by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class BuyRentScrollableGalleryActivityTest {

    @Test
    fun theListingsPhotosOpenInTheGallery() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        // A tap on the page's photo, as the page's view hands it to its container.
        ldp.listingView().showPhotoGallery()
        val intent = shadowOf(ldp).nextStartedActivity
        assertEquals(BuyRentScrollableGalleryActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(BuyRentScrollableGalleryActivity::class.java, intent).setup()
        val gallery = controller.get()
        // The listing's six photos, all under one category.
        idleClock { "All (6)" in shownTexts(gallery.window.decorView) }
        assertTrue(shownTexts(gallery.window.decorView).toString(), "All (6)" in shownTexts(gallery.window.decorView))
        controller.pause().stop().destroy()
        closeListingPage()
    }
}
