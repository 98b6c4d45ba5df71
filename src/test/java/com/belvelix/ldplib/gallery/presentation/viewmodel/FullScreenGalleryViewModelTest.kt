package com.belvelix.ldplib.gallery.presentation.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.gallery.domain.usecase.GetGalleryPropertyDetailUseCaseImpl
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosViewState
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.repositories.pcx.PostConnectionRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.listingHome
import testsupport.listingRepository
import testsupport.unused

/** Job 20: the full-screen gallery shows the listing's photos, opened at the photo tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenGalleryViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val photos = (1..3).map { mapOf("href" to "https://photos.example/$it.jpg", "type" to "realtordotcom_mls_listing_image") }

    private val agent = PostConnectionRepository(unused(), unused(), unused(), unused(), RDCTrackerManager(context))
    private val home = listingHome(mapOf("property_id" to "7770001", "listing_id" to "L9", "status" to "for_sale", "photos" to photos))

    @Test
    fun theListingsPhotosOpenAtTheTappedOne() {
        val gallery = FullScreenGalleryViewModel(
            GetGalleryPropertyDetailUseCaseImpl(listingRepository(context, home)),
            unused(), unused(), unused(), RDCTrackerManager(context), Dispatchers.Unconfined, SavedListingsManager(unused(), unused()),
            AuthenticationSettings(context, agent, Gson()), agent, unused(),
        )

        // The gallery's intent names the listing, the photo tapped (after the page's first) and the "All" tab.
        gallery.loadPropertyDetail(PropertyIndex("7770001", "L9"), 2, 0, null)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = gallery.uiState.value as PhotosViewState.OnPhotosLoaded
        assertEquals(photos.map { it["href"] }, shown.photosDataModel.photos.map { it.href })
        assertEquals(1, shown.photosDataModel.position)
    }
}
