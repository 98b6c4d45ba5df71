/*
 * Drives the toll-free number view model through one form with hand-written collaborators. There
 * is a saved-contact source, a saver lambda that appends each call to `saved`, a submitter that
 * answers from the `answers` queue and appends each model to `sent`, a SavedListingsManager the
 * test queries afterwards, and a tracker that does nothing. The calls must keep their order: the
 * queue gives its failure to the first submission that passes the phone check and its success to
 * the second.
 */
package com.dorroro.toll_free_number.presentation.vm

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.coreViewModel.fromHome
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_ResponseAdapter
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.foundation.analytics.domain.new_homes.TrackTfnPhoneDisplayedUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberInitializationData
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberSubmitLeadData
import com.dorroro.toll_free_number.presentation.model.NewHomesTollFreeNumberLeadFormUiState
import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.business.shared.domain.internal.NewHomesEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/**
 * The call-builder form opens filled from the saved contact and shows the sales office's
 * number; a bad phone is marked and not sent; a sent lead keeps the contact, shows a failure, and
 * once accepted marks the home contacted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewHomesTollFreeNumberViewModelTest {

    /**
     * One entry per call of the saver lambda, holding its three arguments in the order received;
     * the assertion below shows the second one is the email.
     */
    private val saved = mutableListOf<List<String>>()
    /**
     * Every model that reached the submitter, appended after the queued answer has been taken.
     */
    private val sent = mutableListOf<NewHomesRequestTourSubmitLeadDomainModel>()
    /**
     * A single instance, so the Error state's error can be compared with it directly.
     */
    private val offline = IOException("offline")
    private val community = PropertyIndex("9876", null)
    /**
     * The same manager goes to the view model and is queried by the test, so a contacted mark set
     * during submission shows up here.
     */
    private val contacted = SavedListingsManager(unused(), unused())

    /** The community's lead as the listing detail query gives it. */
    private val lead = LeadSubmissionModel.fromHome(
        GetListingDetailQuery_ResponseAdapter.Home.obj().fromJson(
            MapJsonReader(mapOf("property_id" to "9876", "status" to "for_sale")),
            CustomScalarAdapters.Empty,
        ),
        ApplicationProvider.getApplicationContext(),
        unused<ExperimentationManager>(),
    )
    /**
     * The submitter takes these front first: the failure, then the success. A third submission
     * would make removeFirst throw NoSuchElementException on the empty deque.
     */
    private val answers = ArrayDeque<Result<NewHomesSubmissionCompletedModel>>(listOf(Result.failure(offline), Result.success(NewHomesSubmissionCompletedModel(lead, null))))
    private val viewModel = NewHomesTollFreeNumberViewModel(
        object : GetSavedLeadFormInputValuesUseCase {
            // The arguments are name, phone, then email, which is why the form assertion takes the
            // phone from the second and the email from the third.
            override fun invoke() = SavedLeadFormInputValuesModel("Jane Doe", "5125550100", "jane@example.com")
        },
        { name, email, phone -> saved += listOf(name, email, phone) },
        object : NewHomesEmailLeadSubmissionUseCase {
            // Ignores the tour dates; a call on an empty queue fails before anything is added to
            // `sent`.
            override suspend fun submit(model: NewHomesRequestTourSubmitLeadDomainModel, tourDates: List<String>) =
                answers.removeFirst().also { sent += model }
        },
        contacted,
        object : TrackTfnPhoneDisplayedUseCase {
            override fun invoke(salesOfficePhone: String, propertyId: String?, experimentEnabled: Boolean?) {}
        },
    )

    @Test
    fun aPrefilledLeadIsCheckedSentAndMarksTheHomeContacted() {
        // As the assertion below shows, the fifth argument becomes the form's sales office phone
        // and the seventh its message; the community index carries property id 9876.
        viewModel.initialize(
            NewHomesTollFreeNumberInitializationData(
                community, "", "$450,000", "3 Oak Ln", "8005550199", null, "Call me", "new_community",
            )
        )
        val form = viewModel.uiState.value.data
        assertEquals(
            listOf("Jane Doe", "jane@example.com", "5125550100", "Call me", "8005550199"),
            listOf(form.name.value, form.email.value, form.phone.value, form.message.value, form.salesOfficePhone),
        )

        // "512555" has six digits and is refused. The phone error is already set when submitLead
        // returns, without idling, and the submitter is never called.
        viewModel.submitLead(NewHomesTollFreeNumberSubmitLeadData("Jane Doe", "jane@example.com", "512555", "Call me"))
        assertTrue(viewModel.uiState.value.data.phone.showError)
        assertEquals(emptyList<Any>(), sent)

        viewModel.submitLead(NewHomesTollFreeNumberSubmitLeadData("Jane Doe", "jane@example.com", "5125550100", "Call me"))
        // Runs the work the valid submission queued on the main looper; the state, `saved` and
        // `sent` are read only after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("Jane Doe", "jane@example.com", "5125550100")), saved)
        assertEquals("jane@example.com", sent.single().email)
        // The cast throws if the state is not Error; the failure carries the queued offline
        // exception unchanged.
        assertEquals(offline, (viewModel.uiState.value as NewHomesTollFreeNumberLeadFormUiState.Error).error)
        // A failed submission leaves the home uncontacted.
        assertFalse(contacted.isContacted(lead.propertyIndex))

        // The retry takes the queue's success answer.
        viewModel.submitLead(NewHomesTollFreeNumberSubmitLeadData("Jane Doe", "jane@example.com", "5125550100", "Call me"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.value is NewHomesTollFreeNumberLeadFormUiState.Submitted)
        // Only the accepted lead marks the home contacted, on the same manager the test holds.
        assertTrue(contacted.isContacted(lead.propertyIndex))
    }
}
