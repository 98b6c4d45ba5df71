package com.obdato.functional.search_business.domain.internal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.obdato.functional.search_business.data.internal.SearchRepositoryImpl
import com.obdato.functional.search_business.data.internal.mapper.SavedSearchMapper
import com.obdato.functional.search_business.data.internal.mapper.SavedSearchQueryMapper
import com.obdato.functional.search_business.data.internal.mapper.SearchDataMapper
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.usecase.saved_search.internal.SavedSearchCacheImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/**
 * Job 40: a search the member saves reaches the server, which keeps it among the member's saved searches, and the
 * app's list of saved searches holds it after the save; signed out, the server refuses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendCreateSavedSearchUseCaseImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val austin = SearchInput(
        location = SearchLocationInput(
            locationInfo = SearchLocationInfo(city = "Austin", stateCode = "TX", slugId = "Austin_TX"),
            locationTitle = "Austin, TX",
        ),
    )
    private val settings = unused<SettingsDataStoreInterface>(mapOf("readDoublePreference" to 12.0, "readLongPreference" to 0L))

    /** The save search use case over the app's search repository and [network], keeping the saved searches in [cache]. */
    private fun saving(network: RDCNetworking, cache: SavedSearchCacheImpl) = BackendCreateSavedSearchUseCaseImpl(
        PerformSearchInputMapper(),
        SearchRepositoryImpl(network, SearchDataMapper(unused()), unused(), SavedSearchMapper(SavedSearchQueryMapper(unused()), settings),
            settings, unused()),
        cache, unused(), SavedSearchValidator(), Dispatchers.IO,
    )

    @Test
    fun aSavedSearchIsKeptByTheServerAndASignedOutOneRefused() = runBlocking {
        useStubServer(app)
        val cache = SavedSearchCacheImpl()

        assertTrue(saving(stubNetworking(app, signUp(app, "searcher@test.example")), cache).createSavedSearch(austin).isSuccess)
        assertEquals(1, cache.savedSearches.first().size)

        assertTrue(saving(stubNetworking(app), SavedSearchCacheImpl()).createSavedSearch(austin).isFailure)
    }
}
