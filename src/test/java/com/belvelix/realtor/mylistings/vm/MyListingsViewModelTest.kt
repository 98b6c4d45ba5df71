package com.belvelix.realtor.mylistings.vm

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/**
 * Job 41: the saved page of My Listings lists the favourites held by SavedListingsManager, the
 * latest saved first, and reports its search as over once the reload has run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyListingsViewModelTest {

    @Test
    fun theSavedPageListsTheFavouritesNewestFirst() {
        val savedListingsManager = SavedListingsManager()
        val searching = MutableLiveData<Map<Any, Boolean>>()
        val viewModel = MyListingsViewModel(
            SavedStateHandle(mapOf(MyListingsViewModel.KEY_PAGE to "SAVED")), unused<IHideListingRepository>(),
            unused<IEventRepository>(), savedListingsManager, unused<ViewedPropertiesManager>(), searching,
            MutableLiveData(), PropertyNotesRepository(unused<RDCNetworking>()), unused<ICoBuyerRepository>(),
            unused<ISettings>(), unused<ZalbetiaManager>(), Dispatchers.Unconfined,
        )
        val older = PropertyIndex("1", "10")
        val newer = PropertyIndex("2", "20")
        savedListingsManager.saveFavoriteListing(older, savedActionListener = null)
        Thread.sleep(5)
        savedListingsManager.saveFavoriteListing(newer, savedActionListener = null)

        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(newer, older), viewModel.listings.value!!.map { it.propertyIndex })
        assertEquals(mapOf<Any, Boolean>(viewModel to false), searching.value)
    }
}
