package com.belvelix.ldplib.virtualTours.presentation.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.virtualTours.presentation.data.ViewState
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import kotlinx.coroutines.runBlocking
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

/** Job 22: the 3D tour screen lists each of the listing's 3D tours once, and closes for a listing it does not hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualToursSelectionViewModelTest {

    @Test
    fun theListingsThreeDToursAreListedOnce() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        useStubServer(context)
        val repository = listingRepository(context, stubNetworking(context))
        // The listing screen fetched the listing before it opens the tours.
        val listing = runBlocking { repository.fetchListingDetail(PropertyIndex("4100015838", "94100015838")) }!!
        val viewModel = VirtualToursSelectionViewModel(repository, SavedListingsManager(unused(), unused()), unused(), unused())

        viewModel.loadVirtualTours(listing.propertyIndex!!)
        // Its two 3D tours (its own 3D tour is the first); its video tour is not one.
        val tours = listOf(1, 2).map { "${endpoint(context)}/tours/4100015838-$it" }
        assertEquals(ViewState.VirtualToursLoaded(tours, isSavable = true, wasSaved = false), viewModel.screenState.value)

        viewModel.loadVirtualTours(PropertyIndex("1", "other"))
        assertEquals(ViewState.OnError, viewModel.screenState.value)
    }
}
