/*
 * Tests GetRegistrationGateForSavedListingUseCaseImpl against a real SavedListingsManager on the
 * stub server. The cap config comes from a hand-written experiment use case. save() saves a home
 * and then waits until the manager reports it as a favourite, so each gate() call counts a save
 * that has already landed. The gate is expected to open once the number of saved homes reaches
 * saveListingsCap, and to stay closed when there is no cap config.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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
import testsupport.idleUntil
import testsupport.savedListingsManager
import testsupport.signUp
import testsupport.useStubServer

/** A guest who saves as many homes as the experiment's cap meets the registration gate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetRegistrationGateForSavedListingUseCaseImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so the stub server and sign-up are set up again
     * before each one.
     */
    private val savedListings = run {
        useStubServer(context)
        savedListingsManager(context, signUp(context, "saver@test.example"))
    }

    private fun gate(cap: RegistrationGateCapConfig?) = GetRegistrationGateForSavedListingUseCaseImpl(
        object : RegistrationGateExperimentUseCase {
            // Returns the same config on every call; a null cap gives a config with no cap.
            override fun invoke() = RegistrationGateExperimentConfig(registrationGateCapConfig = cap)
        },
        savedListings,
    )

    private fun save(propertyId: String) {
        // Only the first id is given; the second is null.
        savedListings.saveFavoriteListing(PropertyIndex(propertyId, null), savedActionListener = null)
        // Without this wait, the gate could be read before the save is counted.
        idleUntil { savedListings.isFavorite(PropertyIndex(propertyId, null)) }
    }

    @Test
    fun `the gate opens when the saved homes reach the cap`() {
        // saveSearchCap is not used by the saved-home gate.
        val gate = gate(RegistrationGateCapConfig(saveListingsCap = 2, saveSearchCap = 5))
        save("4100007919")
        // One save against a cap of 2: 1 < 2, so the gate stays closed.
        assertFalse(gate())
        save("4100023757")
        // Two saves reach the cap of 2, so the gate opens.
        assertTrue(gate())
    }

    @Test
    fun `without a cap config the gate stays closed`() {
        save("4100007919")
        save("4100023757")
        // Two saved homes, but with no cap config there is nothing to reach.
        assertFalse(gate(null)())
    }
}
