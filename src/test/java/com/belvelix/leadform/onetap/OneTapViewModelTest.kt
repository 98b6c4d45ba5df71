package com.belvelix.leadform.onetap

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.domain.internal.BuildMassLeadStatusModelUseCase
import com.belvelix.leadform.onetap.domain.internal.GetMassLeadCountUseCase
import com.belvelix.leadform.onetap.domain.internal.GetSimilarHomeAttributionUseCase
import com.belvelix.leadform.onetap.domain.internal.SubmitMassLeadsUseCase
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor.queries.adapter.GetSimilarHomesQuery_ResponseAdapter
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 32: the one-tap sheet lists the listing's similar homes, and says so when the server has none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTapViewModelTest {

    private fun similarHomes(vararg ids: String) = GetSimilarHomesQuery_ResponseAdapter.Data.obj().fromJson(
        MapJsonReader(
            mapOf("home" to mapOf("related_homes" to mapOf("results" to ids.map {
                mapOf("property_id" to it, "status" to "for_rent", "list_price" to 2100.0)
            })))
        ),
        CustomScalarAdapters.Empty,
    )

    /** The sheet over a server answering the similar-homes query with [data]. */
    private fun sheetFor(data: GetSimilarHomesQuery.Data?): OneTapViewModel {
        val network = Proxy.newProxyInstance(RDCNetworking::class.java.classLoader, arrayOf(RDCNetworking::class.java)) { _, method, args ->
            if (method.name == "getSimilarHomes") {
                ApolloResponse.Builder(GetSimilarHomesQuery(args[0] as String, null, null), UUID.randomUUID(), data).build()
            } else {
                null
            }
        } as RDCNetworking
        val flags = unused<GetFeatureFlagEnabledUseCase>(mapOf("invoke" to false))
        return OneTapViewModel(
            SimilarHomesRepository(
                ListingDetailRepository(network, unused<IHomeDataMapper>(), Dispatchers.Unconfined),
                SavedListingsManager(),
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
            fetchSimilarHomes(OneTapViewModel.QueryData("1000"), ApplicationProvider.getApplicationContext())
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun similarHomesAreListedAndNoneGiveTheError() {
        val listed = sheetFor(similarHomes("2001", "2002")).uiState.value as OneTapViewState.Success
        assertEquals(listOf("2001", "2002"), listed.model.similarHomes.map { it.propertyId })
        assertEquals(3, listed.massLeadCount)

        assertEquals(OneTapViewState.Error("No Similar Homes Found"), sheetFor(null).uiState.value)
    }
}
