package com.belvelix.realtor.registration_gate.domain.usecase.internal

import android.app.Application
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateCapConfig
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateExperimentConfig
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 46: a guest who saves as many homes as the experiment's cap meets the registration gate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetRegistrationGateForSavedListingUseCaseImplTest {

    private val savedListings = SavedListingsManager()

    private fun gate(cap: RegistrationGateCapConfig?) = GetRegistrationGateForSavedListingUseCaseImpl(
        object : RegistrationGateExperimentUseCase {
            override fun invoke() = RegistrationGateExperimentConfig(registrationGateCapConfig = cap)
        },
        savedListings,
    )

    private fun save(propertyId: String) =
        savedListings.saveFavoriteListing(PropertyIndex(propertyId, null), savedActionListener = null)

    @Test
    fun `the gate opens when the saved homes reach the cap`() {
        val gate = gate(RegistrationGateCapConfig(saveListingsCap = 2, saveSearchCap = 5))
        save("1")
        assertFalse(gate())
        save("2")
        assertTrue(gate())
    }

    @Test
    fun `without a cap config the gate stays closed`() {
        save("1")
        save("2")
        assertFalse(gate(null)())
    }
}
