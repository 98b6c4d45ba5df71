/*
 * Builds a ScheduleTourViewModel whose only working collaborator is a ListingDetailRepository on
 * Dispatchers.Unconfined, and seeds its lead input state before any test runs. The test calls
 * requestTourSubmitted with phone and email pairs and reads leadInputErrorState after each call,
 * so each assertion sees the result of the submission just before it. The veteran checkbox is
 * flipped partway through, which changes how the email submissions after it are judged.
 */
package com.belvelix.leadform.scheduletour

import android.app.Application
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.leadform.R
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** A tour request needs a ten-digit phone; the email is checked only when the buyer ticks the military box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleTourViewModelTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts with a view model
     * whose state has just been seeded.
     */
    private val viewModel = ScheduleTourViewModel(
        ListingDetailRepository(unused<RDCNetworking>(), unused<IHomeDataMapper>(), Dispatchers.Unconfined),
        unused<IUserStore>(),
        unused<ISmarterLeadUserHistory>(),
        unused<ISettings>(),
        SavedListingsManager(unused(), unused()),
    ).apply {
        // The seeded state has an empty phone, a null email and isVeteran false; the later
        // checkbox call changes only the veteran flag.
        updateLeadInputState(
            ScheduleTourLeadInputState(
                userPhoneNumber = "", userEmail = null, rawAddress = "3 Oak Ln", launchSource = "schedule_tour",
                pageName = null, formName = "schedule_tour", isVeteran = false,
            )
        )
    }

    @Test
    fun aTourRequestNeedsAPhoneAndAMilitaryLeadAlsoAnEmail() {
        // Six digits is too few, so the phone error comes back; the null email does not count
        // while the box is unticked.
        viewModel.requestTourSubmitted("512555", null)
        assertEquals(LeadInputErrorState.PhoneError(R.string.enter_phone), viewModel.leadInputErrorState.value)

        // Ten digits with brackets, a space and a dash passes, so the punctuation is not counted
        // against the phone.
        viewModel.requestTourSubmitted("(512) 555-0100", null)
        assertEquals(LeadInputErrorState.AllFieldsValid, viewModel.leadInputErrorState.value)

        // From here on, the email is checked on each submission.
        viewModel.onVeteranCheckboxChanged(true)
        // "jane@" has no domain, so the email error replaces the valid state even though the phone
        // passes.
        viewModel.requestTourSubmitted("(512) 555-0100", "jane@")
        assertEquals(LeadInputErrorState.EmailError(R.string.enter_email), viewModel.leadInputErrorState.value)
        // The same phone with a full address clears the error back to AllFieldsValid.
        viewModel.requestTourSubmitted("(512) 555-0100", "jane@example.com")
        assertEquals(LeadInputErrorState.AllFieldsValid, viewModel.leadInputErrorState.value)
    }
}
