/*
 * Builds a OneTapViewModel on a real SimilarHomesRepository and ListingDetailRepository over
 * stubNetworking, takes its other dependencies from unused, then calls fetchSimilarHomes and waits
 * until uiState leaves Loading. The test reads the final state twice. For a listing with a similar
 * home it expects Success with that home's id and the mass-lead count. For a listing without one
 * it expects Error. Each sheetFor call builds a fresh view model and network, so the two lookups
 * share no state.
 */
package com.belvelix.leadform.onetap

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.domain.internal.BuildMassLeadStatusModelUseCase
import com.belvelix.leadform.onetap.domain.internal.GetMassLeadCountUseCase
import com.belvelix.leadform.onetap.domain.internal.GetSimilarHomeAttributionUseCase
import com.belvelix.leadform.onetap.domain.internal.SubmitMassLeadsUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer
import testsupport.idleUntil

/** The one-tap sheet lists the similar homes the server finds for the listing, and says so when it has none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTapViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The sheet for the listing [propertyId], on the app's network code, which the environment setting points at the stub server. */
    private fun sheetFor(propertyId: String): OneTapViewModel {
        useStubServer(context)
        val network = stubNetworking(context)
        // The same flags object goes to both the repository and the view model.
        val flags = unused<GetFeatureFlagEnabledUseCase>(mapOf("invoke" to false))
        return OneTapViewModel(
            SimilarHomesRepository(
                ListingDetailRepository(network, unused<IHomeDataMapper>(), Dispatchers.Unconfined),
                SavedListingsManager(unused(), unused()),
                flags,
                Dispatchers.Unconfined,
            ),
            unused<GetSimilarHomeAttributionUseCase>(),
            flags,
            unused<SubmitMassLeadsUseCase>(),
            unused<BuildMassLeadStatusModelUseCase>(),
            unused<GetMassLeadCountUseCase>(mapOf("invoke" to 3)),
            MassLeadTracker(),
            Dispatchers.Main.immediate,
        ).apply {
            fetchSimilarHomes(OneTapViewModel.QueryData(propertyId), context)
            // The fetch runs asynchronously; reading uiState before this would still see Loading.
            idleUntil { uiState.value !is OneTapViewState.Loading }
        }
    }

    @Test
    fun similarHomesAreListedAndNoneGiveTheError() {
        // The other rental in the same city (Austin).
        val listed = sheetFor("4100023757").uiState.value as OneTapViewState.Success
        // Exactly one similar home is expected, and it differs from the queried listing.
        assertEquals(listOf("4100039595"), listed.model.similarHomes.map { it.propertyId })
        // Matches the 3 given to the GetMassLeadCountUseCase above, carried into the Success
        // state.
        assertEquals(3, listed.massLeadCount)

        // A listing with no similar homes ends in Error with this exact message, not in an empty
        // Success.
        assertEquals(OneTapViewState.Error("No Similar Homes Found"), sheetFor("1000").uiState.value)
    }
}
