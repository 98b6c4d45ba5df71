/*
 * Checks that MyListingsViewModel, opened on its SAVED page, builds its listing from the server
 * when it reloads. One sign-up token backs two SavedListingsManager objects. One is given to the
 * view model. The other, made separately, saves two homes. The steps must run in order: save both
 * homes, call refresh, wait until the searching LiveData maps the view model to false, and only
 * then read listings.
 */
package com.belvelix.realtor.mylistings.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.savedListingsManager
import testsupport.signUp
import testsupport.unused
import testsupport.useStubServer

/**
 * The saved page of My Listings lists the favourites held by SavedListingsManager, as the
 * server gives them back on a reload (here, saves made on another device), the latest saved first,
 * and reports its search as over once the reload has run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyListingsViewModelTest {

    /**
     * Robolectric supplies this Application, and every manager below is built from it.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theSavedPageListsTheFavouritesNewestFirst() {
        // Runs before the sign-up and before any manager is built, so all of them are created
        // after the stub server is set.
        useStubServer(context)
        val token = signUp(context, "mine@test.example")
        val savedListingsManager = savedListingsManager(context, token)
        // The view model writes its search state into this map, keyed by itself. The test reads
        // the map to learn when a reload has finished.
        val searching = MutableLiveData<Map<Any, Boolean>>()
        // Dispatchers.Unconfined runs the view model's coroutines on the calling thread until they
        // first suspend.
        val viewModel = MyListingsViewModel(
            SavedStateHandle(mapOf(MyListingsViewModel.KEY_PAGE to "SAVED")), unused<IHideListingRepository>(),
            unused<IEventRepository>(), savedListingsManager, unused<ViewedPropertiesManager>(), searching,
            MutableLiveData(), PropertyNotesRepository(unused<RDCNetworking>()), unused<ICoBuyerRepository>(),
            unused<ISettings>(), unused<ZalbetiaManager>(), Dispatchers.Unconfined,
        )
        val older = PropertyIndex("4100007919", "94100007919")
        val newer = PropertyIndex("4100023757", "94100023757")
        // A separate manager on the same token makes the saves, so the view model's manager can
        // see them only through a reload.
        val otherDevice = savedListingsManager(context, token)
        otherDevice.saveFavoriteListing(older, savedActionListener = null)
        // Waits until the first save is reported as a favourite, so the pause below falls between
        // two saves that have both landed.
        idleUntil { otherDevice.isFavorite(older) }
        // Without the pause, both saves could share one timestamp, and their newest-first order
        // would be undecided.
        Thread.sleep(1100) // the server dates its saves to the second
        otherDevice.saveFavoriteListing(newer, savedActionListener = null)
        idleUntil { otherDevice.isFavorite(newer) }

        // Starts the reload that fetches the saves made by the other manager.
        viewModel.refresh()
        // Compares the whole map, so an extra entry or a true value keeps the wait going.
        idleUntil { searching.value == mapOf<Any, Boolean>(viewModel to false) }

        // The newer save comes first: newest first.
        assertEquals(listOf(newer, older), viewModel.listings.value!!.map { it.propertyIndex })
        // After the reload, the map holds exactly this one entry, set to false.
        assertEquals(mapOf<Any, Boolean>(viewModel to false), searching.value)
    }
}
