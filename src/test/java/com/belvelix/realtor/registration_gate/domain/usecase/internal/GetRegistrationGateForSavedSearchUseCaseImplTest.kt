/*
 * Tests GetRegistrationGateForSavedSearchUseCaseImpl against the app's Room search data source. A
 * user store answers getMemberId with member-1, and an experiment config sets saveSearchCap to 2.
 * Lists of saved searches are written for member-1, and the gate is checked after each write.
 * runBlocking lets the test make the data source and gate calls from a plain JUnit method.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.database.room.datasource.SearchRoomDataSource
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateCapConfig
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateExperimentConfig
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
import com.belvelix.realtor_core.settings.IUserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** Saved searches kept in the app database count towards the registration gate's cap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetRegistrationGateForSavedSearchUseCaseImplTest {

    /**
     * setMember_id returns the SavedSearch, so apply can go on to set its id and a query with the
     * given city in CA.
     */
    private fun savedSearch(id: String, city: String) = SavedSearch().setMember_id("member-1").apply {
        this.id = id
        query = SavedSearch.Query().also { it.city = city; it.state_code = "CA" }
    }

    @Test
    fun `the gate opens when the saved searches in the database reach the cap`() = runBlocking {
        // The context must be set before getInstance is called.
        SearchRoomDataSource.setContext(ApplicationProvider.getApplicationContext())
        val searches = SearchRoomDataSource.getInstance()
        // The user store's member id matches the one the searches are saved under below.
        val gate = GetRegistrationGateForSavedSearchUseCaseImpl(
            unused<IUserStore>(mapOf("getMemberId" to "member-1")),
            searches,
            object : RegistrationGateExperimentUseCase {
                // saveListingsCap is not used by the saved-search gate; only saveSearchCap, 2, is.
                override fun invoke() = RegistrationGateExperimentConfig(
                    registrationGateCapConfig = RegistrationGateCapConfig(saveListingsCap = 5, saveSearchCap = 2)
                )
            },
            Dispatchers.Unconfined,
        )
        // One saved search against a cap of 2: 1 < 2, so the gate stays closed.
        searches.saveSavedSearches("member-1", listOf(savedSearch("s1", "Oakland")))
        assertFalse(gate())
        // With s1 and s2 listed for member-1, the count reaches the cap of 2 and the gate opens.
        searches.saveSavedSearches("member-1", listOf(savedSearch("s1", "Oakland"), savedSearch("s2", "Fresno")))
        assertTrue(gate())
    }
}
