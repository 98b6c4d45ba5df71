package com.belvelix.ldplib.gallery.presentation.viewmodel

import android.app.Application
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
import org.robolectric.annotation.Config
import testsupport.endpoint
import testsupport.listingRepository
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer
import testsupport.idleUntil

/** Job 20: the full-screen gallery shows the listing's photos, opened at the photo tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenGalleryViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val agent = PostConnectionRepository(unused(), unused(), unused(), unused(), RDCTrackerManager(context))

    @Test
    fun theListingsPhotosOpenAtTheTappedOne() {
        useStubServer(context)
        val gallery = FullScreenGalleryViewModel(
            GetGalleryPropertyDetailUseCaseImpl(listingRepository(context, stubNetworking(context))),
            unused(), unused(), unused(), RDCTrackerManager(context), Dispatchers.Unconfined, SavedListingsManager(unused(), unused()),
            AuthenticationSettings(context, agent, Gson()), agent, unused(),
        )

        // The gallery's intent names the listing, the photo tapped (after the page's first) and the "All" tab.
        gallery.loadPropertyDetail(PropertyIndex("4100015838", "94100015838"), 2, 0, null)
        idleUntil { gallery.uiState.value is PhotosViewState.OnPhotosLoaded }

        // The listing's six photos, in order.
        val shown = gallery.uiState.value as PhotosViewState.OnPhotosLoaded
        assertEquals((1..6).map { "${endpoint(context)}/photos/4100015838-$it.png" }, shown.photosDataModel.photos.map { it.href })
        assertEquals(1, shown.photosDataModel.position)
    }
}
