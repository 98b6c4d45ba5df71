package com.quararo.rentalzillowfeesandterms.presentation.vm

import android.app.Application
import android.os.Looper
import com.belvelix.rentalszillowfeesandterms.domain.models.RentalsZillowUnitTab
import com.belvelix.rentalszillowfeesandterms.domain.models.UnitDetails
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsTabsUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUnitsAvailableUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsTabClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsUnitClickAnalyticUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 30: the fees card shows the first unit's fees per bed tab, a picked unit's fees, and the contact prompt for a unit without fees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentalsZillowFeesViewModelTest {

    private val studioA = UnitDetails("u1", "$1,500/mo", "$300", "Unit 101", 0, "Studio")
    private val studioB = UnitDetails("u2", "$1,600/mo", "$350", "Unit 102", 0, "Studio")
    private val oneBed = UnitDetails("u3", null, null, "Unit 201", 1, "1 Bed")

    @Test
    fun eachTabShowsItsUnitsFeesOrTheContactPrompt() {
        val card = RentalsZillowFeesViewModel(
            object : GetRentalsZillowFeesAndTermsTabsUseCase {
                override suspend fun getTabs(listingAlias: String, propertyId: String) =
                    listOf(RentalsZillowUnitTab("Studio", 0), RentalsZillowUnitTab("1 Bed", 1))
            },
            object : GetRentalsZillowFeesAndTermsUnitsAvailableUseCase {
                override suspend fun getUnitsAvailable(listingAlias: String, propertyId: String) =
                    mapOf(0 to listOf(studioA, studioB), 1 to listOf(oneBed))
            },
            unused<SendRentalFeesTermsTabClickAnalyticUseCase>(),
            unused<SendRentalFeesTermsUnitClickAnalyticUseCase>(),
        )
        card.getFeeDetails("the-elms", "8080")
        shadowOf(Looper.getMainLooper()).idle()
        card.uiState.value.let {
            assertEquals(listOf("Studio", "1 Bed"), it.tabs)
            assertEquals(listOf("Unit 101", "Unit 102"), it.dropdownItems)
            assertEquals(listOf("$1,500/mo", "$300"), listOf(it.monthlyRentAndFees, it.oneTimeFees))
        }

        card.selectUnit("Unit 102")
        assertEquals("$1,600/mo", card.uiState.value.monthlyRentAndFees)

        card.selectTab(1)
        card.uiState.value.let {
            assertEquals(listOf("Unit 201"), it.dropdownItems)
            assertEquals(listOf(null, null, true), listOf(it.monthlyRentAndFees, it.oneTimeFees, it.shouldShowContactProperty))
        }
    }
}
