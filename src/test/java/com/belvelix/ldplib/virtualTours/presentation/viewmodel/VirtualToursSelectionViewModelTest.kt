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
import testsupport.listingHome
import testsupport.listingRepository
import testsupport.unused

/** Job 22: the 3D tour screen lists each of the listing's 3D tours once, and closes for a listing it does not hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualToursSelectionViewModelTest {

    private val home = listingHome(
        mapOf(
            "property_id" to "7770001", "listing_id" to "L9", "status" to "for_sale",
            "matterport" to mapOf("videos" to listOf(mapOf("href" to "https://tours.example/m1"))),
            "home_tours" to mapOf(
                "virtual_tours" to listOf(
                    mapOf("href" to "https://tours.example/m1", "type" to "3d"),
                    mapOf("href" to "https://tours.example/t2", "type" to "3d"),
                    mapOf("href" to "https://video.example/v3", "type" to "video"),
                ),
            ),
        ),
    )

    @Test
    fun theListingsThreeDToursAreListedOnce() {
        val repository = listingRepository(ApplicationProvider.getApplicationContext<Application>(), home)
        // The listing screen fetched the listing before it opens the tours.
        val listing = runBlocking { repository.fetchListingDetail(PropertyIndex("7770001", "L9")) }!!
        val viewModel = VirtualToursSelectionViewModel(repository, SavedListingsManager(unused(), unused()), unused(), unused())

        viewModel.loadVirtualTours(listing.propertyIndex!!)
        assertEquals(
            ViewState.VirtualToursLoaded(listOf("https://tours.example/m1", "https://tours.example/t2"), isSavable = true, wasSaved = false),
            viewModel.screenState.value,
        )

        viewModel.loadVirtualTours(PropertyIndex("1", "other"))
        assertEquals(ViewState.OnError, viewModel.screenState.value)
    }
}
