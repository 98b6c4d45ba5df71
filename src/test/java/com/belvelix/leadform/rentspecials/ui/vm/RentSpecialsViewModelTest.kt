/*
 * Builds a RentSpecialsViewModel from three parts: a submit use case that records each form state
 * it receives, the real ValidateRentSpecialsFormUseCaseImpl, and a user store holding a name,
 * email and phone. The test sends Initialize, FormChanged and Submit events through onEvent and
 * reads the DisplayingContent state after each step. A submit with a bad email must set emailError
 * and record nothing, while the same form with the original email must be recorded exactly once.
 */
package com.belvelix.leadform.rentspecials.ui.vm

import android.app.Application
import android.os.Looper
import com.belvelix.leadform.rentspecials.domain.SubmitRentSpecialsLeadUseCase
import com.belvelix.leadform.rentspecials.domain.ValidateRentSpecialsFormUseCaseImpl
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsEvent
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsSubmissionState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiState
import com.belvelix.realtor_core.settings.IUserStore
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** The rent-specials form opens filled from the stored contact, refuses a bad email, and submits a good form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentSpecialsViewModelTest {

    /**
     * Filled by the submit use case as it builds its flow, so an entry means a submission was
     * attempted.
     */
    private val submitted = mutableListOf<RentSpecialsFormState>()
    private val viewModel = RentSpecialsViewModel(
        object : SubmitRentSpecialsLeadUseCase {
            override fun invoke(model: RentSpecialsUiModel, formState: RentSpecialsFormState) =
                flowOf(RentSpecialsSubmissionState.Submitting).also { submitted += formState }
        },
        ValidateRentSpecialsFormUseCaseImpl(),
        unused<IUserStore>(
            mapOf(
                "getLeadFormName" to "Jane Doe",
                "getLeadFormEmail" to "jane@example.com",
                "getPhoneNumberFromLeadForm" to "(512) 555-0100",
            )
        ),
    )

    /**
     * The cast throws if the state is anything but DisplayingContent, for example before
     * Initialize.
     */
    private val content get() = viewModel.state.value as RentSpecialsUiState.DisplayingContent

    @Test
    fun aPrefilledFormIsRefusedWithABadEmailAndSubmittedOnceFixed() {
        viewModel.onEvent(RentSpecialsEvent.Initialize(RentSpecialsUiModel(address = "12 Elm St"), "Hi"))
        val form = content.formState
        // The stored "(512) 555-0100" comes back as "5125550100", and the message comes from the
        // Initialize event rather than the store.
        assertEquals(listOf("Jane Doe", "jane@example.com", "5125550100", "Hi"), listOf(form.fullName, form.email, form.phone, form.message))

        viewModel.onEvent(RentSpecialsEvent.FormChanged(form.copy(email = "jane@")))
        viewModel.onEvent(RentSpecialsEvent.Submit)
        assertTrue(content.formState.emailError)
        assertEquals(emptyList<RentSpecialsFormState>(), submitted)

        // The form from Initialize is sent back unchanged, which restores the valid email.
        viewModel.onEvent(RentSpecialsEvent.FormChanged(form))
        viewModel.onEvent(RentSpecialsEvent.Submit)
        // Idling the main looper lets queued work run before the submission is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(form), submitted)
        assertEquals(RentSpecialsSubmissionState.Submitting, content.submissionState)
    }
}
