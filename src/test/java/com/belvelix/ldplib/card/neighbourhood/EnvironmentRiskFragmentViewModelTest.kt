package com.belvelix.ldplib.card.neighbourhood

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.listingHome
import testsupport.listingRepository

/** Job 25: the flood card's dialog shows the listing's flood factor, and its report button opens the flood report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentRiskFragmentViewModelTest {

    private val home = listingHome(
        mapOf(
            "property_id" to "7770001", "listing_id" to "L9", "status" to "for_sale",
            "local" to mapOf(
                "flood" to mapOf(
                    "flood_factor_score" to 6, "flood_trend_paragraph" to "Major flood risk over 30 years",
                    "firststreet_url" to "https://flood.example/report/7770001", "fema_zone" to listOf("AE"),
                ),
            ),
        ),
    )

    @Test
    fun theFloodDialogShowsTheListingsFloodFactorAndOpensItsReport() {
        val repository = listingRepository(ApplicationProvider.getApplicationContext<Application>(), home)
        // The listing page fetched the listing before its flood card opens the dialog.
        val index = runBlocking { repository.fetchListingDetail(PropertyIndex("7770001", "L9")) }!!.propertyIndex
        val viewModel = EnvironmentRiskFragmentViewModel(repository)

        viewModel.loadEnvironmentRiskModel(index)
        val flood = (viewModel.viewState.value as EnvironmentRiskFragmentViewModel.ViewState.EnvironmentRiskModelLoaded).environmentRiskModel
        assertEquals(listOf(6, "Major flood risk over 30 years"), listOf(flood.riskFactorScore, flood.riskFactorDescription))

        viewModel.onViewFactorReportClicked(index)
        assertEquals(
            EnvironmentRiskFragmentViewModel.ViewState.OpenWebLink("https://flood.example/report/7770001"),
            viewModel.viewState.value,
        )
    }
}
