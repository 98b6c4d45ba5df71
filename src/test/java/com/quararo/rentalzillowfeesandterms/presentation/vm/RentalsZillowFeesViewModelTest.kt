package com.quararo.rentalzillowfeesandterms.presentation.vm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.rentalszillowfeesandterms.data.repository.RentalsZillowFeesAndTermsRepositoryImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.CurrencyFormatMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.RentalsZillowFeesAndTermsQueryMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.ZillowFeesAndTermsTabMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.ZillowFeesAndTermsUnitsAvailableMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsTabsUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUnitsAvailableUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.GetPluralsResourcesUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.GetStringResourcesUseCaseImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.listingRepository
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/**
 * Job 30: a rental's fees card shows, on its first bed tab, what the server charges for the home a month and on
 * moving in; a listing the server has no fees for shows the contact prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentalsZillowFeesViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The card's view model over the app's fees client, as the listing page joins it. */
    private fun card(): RentalsZillowFeesViewModel {
        val network = stubNetworking(app)
        val repository = RentalsZillowFeesAndTermsRepositoryImpl(network)
        val strings = GetStringResourcesUseCaseImpl(app)
        val plurals = GetPluralsResourcesUseCaseImpl(app)
        val mapper = RentalsZillowFeesAndTermsQueryMapperImpl(strings, plurals, CurrencyFormatMapperImpl())
        return RentalsZillowFeesViewModel(
            GetRentalsZillowFeesAndTermsTabsUseCaseImpl(repository, ZillowFeesAndTermsTabMapperImpl(mapper), Dispatchers.IO),
            GetRentalsZillowFeesAndTermsUnitsAvailableUseCaseImpl(repository,
                ZillowFeesAndTermsUnitsAvailableMapperImpl(strings, plurals, mapper), listingRepository(app, network)),
            unused(), unused(),
        )
    }

    @Test
    fun theCardShowsTheServersFeesForTheRental() {
        useStubServer(app)
        // 570 Cedar Ln Unit 7: $2,240 a month, cats allowed.
        val rental = card().apply { getFeeDetails("94100023757", "4100023757") }
        idleUntil { rental.uiState.value.tabs.isNotEmpty() }
        rental.uiState.value.let {
            assertEquals(2, it.tabs.size)
            assertEquals(listOf("$2,300.00", "$2,590.00", false), listOf(it.monthlyRentAndFees, it.oneTimeFees, it.shouldShowContactProperty))
        }

        val forSale = card().apply { getFeeDetails("94100015838", "4100015838") }
        idleUntil { forSale.uiState.value.shouldShowContactProperty != null }
        assertEquals(true, forSale.uiState.value.shouldShowContactProperty)
    }
}
