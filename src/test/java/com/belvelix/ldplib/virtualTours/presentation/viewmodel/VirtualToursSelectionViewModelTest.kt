package com.belvelix.ldplib.virtualTours.presentation.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.HomeDataMapper
import com.belvelix.ldplib.virtualTours.presentation.data.ViewState
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_ResponseAdapter
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 22: the 3D tour screen lists each of the listing's 3D tours once, and closes for a listing it does not hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualToursSelectionViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The listing as the listing detail query answers it, mapped as the listing screen maps it. */
    private val listing = HomeDataMapper(
        context, UserStore(context, Gson()), unused(), unused(), unused(), { unused() }, unused(), unused(),
    ).toListingDetailModel(
        GetListingDetailQuery.Data(
            GetListingDetailQuery_ResponseAdapter.Home.obj().fromJson(
                MapJsonReader(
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
                ),
                CustomScalarAdapters.Empty,
            ),
        ),
    )

    @Test
    fun theListingsThreeDToursAreListedOnce() {
        val repository = ListingDetailRepository(unused(), unused(), Dispatchers.Unconfined)
        repository.saveListingDetailModel(listing)
        val viewModel = VirtualToursSelectionViewModel(repository, SavedListingsManager(), unused(), unused())

        viewModel.loadVirtualTours(listing.propertyIndex!!)
        assertEquals(
            ViewState.VirtualToursLoaded(listOf("https://tours.example/m1", "https://tours.example/t2"), isSavable = true, wasSaved = false),
            viewModel.screenState.value,
        )

        viewModel.loadVirtualTours(PropertyIndex("1", "other"))
        assertEquals(ViewState.OnError, viewModel.screenState.value)
    }
}
