package com.belvelix.ldplib.card.heroimage

import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.ldplib.virtualTours.presentation.view.ThreeDVirtualToursSelectionActivity
import com.belvelix.realtor.listingdetailnextgen.BuyRentScrollableGalleryActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts

/** The listing page's photo opens its photos (job 20), and its 3D tour button the listing's 3D tours (job 22). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class TourButtonAndHeroImageCardTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun thePhotoOpensTheGallery() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        ldp.findViewById<View>(R.id.hero_image).performClick()
        val gallery = shadowOf(ldp).nextStartedActivity
        assertEquals(BuyRentScrollableGalleryActivity::class.java.name, gallery.component?.className)
    }

    @Test
    fun the3DTourButtonListsTheListings3DTours() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        ldp.findViewById<View>(R.id.hero_3d_tour).performClick()
        val intent = shadowOf(ldp).nextStartedActivity
        assertEquals(ThreeDVirtualToursSelectionActivity::class.java.name, intent.component?.className)
        val tours = Robolectric.buildActivity(ThreeDVirtualToursSelectionActivity::class.java, intent).setup().get()
        // The listing's two 3D tours (its video tour is not one).
        idleClock { "3D tour 2" in shownTexts(tours.window.decorView) }
        assertEquals(listOf("3D tour 1", "3D tour 2"), shownTexts(tours.window.decorView).filter { it.startsWith("3D tour") })
    }
}
