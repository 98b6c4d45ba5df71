package com.belvelix.realtor.listingdetailnextgen

import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openGallery
import testsupport.openListingPage
import testsupport.shownTexts

/** Job 20: the listing page's photo opens the scrollable gallery, which shows the listing's photos by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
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
        controller.pause().stop().destroy()
        closeListingPage()
    }
}
