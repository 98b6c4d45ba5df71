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
import testsupport.endpoint
import testsupport.listingRepository
import testsupport.stubNetworking
import testsupport.useStubServer

/** Job 25: the flood card's dialog shows the listing's flood factor, and its report button opens the flood report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentRiskFragmentViewModelTest {

    @Test
    fun theFloodDialogShowsTheListingsFloodFactorAndOpensItsReport() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        useStubServer(context)
        val repository = listingRepository(context, stubNetworking(context))
        // The listing page fetched the listing before its flood card opens the dialog.
        val index = runBlocking { repository.fetchListingDetail(PropertyIndex("4100015838", "94100015838")) }!!.propertyIndex
        val viewModel = EnvironmentRiskFragmentViewModel(repository)

        viewModel.loadEnvironmentRiskModel(index)
        val flood = (viewModel.viewState.value as EnvironmentRiskFragmentViewModel.ViewState.EnvironmentRiskModelLoaded).environmentRiskModel
        assertEquals(
            listOf(6, "Major flood risk over the next 30 years", "Flood risk"),
            listOf(flood.riskFactorScore, flood.riskFactorDescription, flood.environmentRiskTitle),
        )

        viewModel.onViewFactorReportClicked(index)
        assertEquals(
            EnvironmentRiskFragmentViewModel.ViewState.OpenWebLink("${endpoint(context)}/flood/4100015838"),
            viewModel.viewState.value,
        )
    }
}
